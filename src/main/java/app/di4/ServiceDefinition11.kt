/*
 * Koin definition that builds a ProfileStateMapper on the StringProvider resolved from the scope;
 * resolution fails if no StringProvider is registered.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.ProfileStateMapper
import app.support.StringProvider

object ServiceDefinition11 : (Scope, ParametersHolder) -> ProfileStateMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileStateMapper {
        val bind = ProfileStateMapper(scope.get<StringProvider>())
        return bind
    }
}
