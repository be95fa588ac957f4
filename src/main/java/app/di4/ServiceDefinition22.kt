/*
 * Koin definition that builds a LocalisationMapper on the StringProvider resolved from the scope;
 * the parameters holder is not read.
 */
package app.di4

import localisation.LocalisationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.support.StringProvider

object ServiceDefinition22 : (Scope, ParametersHolder) -> LocalisationMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): LocalisationMapper {
        val bind = LocalisationMapper(scope.get<StringProvider>())
        return bind
    }
}
