/*
 * Koin definition that ignores its parameters and returns a new BottomNavMapper, imported here
 * under the name BottomNavController, each time it is invoked.
 */
package app.di3

import app.navigation2.BottomNavMapper as BottomNavController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BottomNavControllerDefinition : Function2<Scope, ParametersHolder, BottomNavController> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BottomNavController {
        return BottomNavController()
    }
}
