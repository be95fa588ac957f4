/*
 * Koin definition that returns a new MenuNavigatorImpl, taking no dependencies from the scope and
 * ignoring its parameters.
 */
package app.di4

import app.menu4.MenuNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition21 : (Scope, ParametersHolder) -> MenuNavigatorImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuNavigatorImpl {
        val bind = MenuNavigatorImpl()
        return bind
    }
}
