/*
 * Koin definition that constructs a BottomNavDelegate2 with no arguments, ignoring both the scope
 * and the parameters passed in.
 */
package app.di4

import app.navigation2.BottomNavDelegate2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition4 : (Scope, ParametersHolder) -> BottomNavDelegate2 {
    override fun invoke(scope: Scope, params: ParametersHolder): BottomNavDelegate2 {
        val bind = BottomNavDelegate2()
        return bind
    }
}
