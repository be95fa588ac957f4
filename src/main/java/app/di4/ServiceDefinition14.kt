/*
 * Koin definition that wraps whatever Sha1Provider the scope resolves in a new Sha1ProviderImpl,
 * so some Sha1Provider definition must be loaded.
 */
package app.di4

import location.Sha1Provider
import location.Sha1ProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition14 : (Scope, ParametersHolder) -> Sha1ProviderImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): Sha1ProviderImpl {
        val bind = Sha1ProviderImpl(scope.get<Sha1Provider>())
        return bind
    }
}
