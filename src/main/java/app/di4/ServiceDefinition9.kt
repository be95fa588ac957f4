/*
 * Koin definition that returns a new HomeNavigatorImpl, imported under the alias HomeNavigator,
 * without reading the scope or parameters.
 */
package app.di4

import com.talnenor.universal.feature.home.HomeNavigatorImpl as HomeNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition9 : (Scope, ParametersHolder) -> HomeNavigator {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeNavigator {
        val bind = HomeNavigator()
        return bind
    }
}
