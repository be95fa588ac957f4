/*
 * Koin definition that constructs a HomeDataMapper with no dependencies and ignores the parameters
 * passed at resolution time.
 */
package app.di4

import app.home.ui.HomeDataMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition16 : (Scope, ParametersHolder) -> HomeDataMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeDataMapper {
        val bind = HomeDataMapper()
        return bind
    }
}
