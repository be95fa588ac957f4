/*
 * Internal Koin definition that returns a new DeliveryRouterImpl with no dependencies; only code
 * in the same Kotlin module can reference it.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.localisation3.DeliveryRouterImpl

internal object ServiceDefinition15 : (Scope, ParametersHolder) -> DeliveryRouterImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): DeliveryRouterImpl {
        val bind = DeliveryRouterImpl()
        return bind
    }
}
