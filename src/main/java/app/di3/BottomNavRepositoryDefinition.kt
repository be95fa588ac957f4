/*
 * Koin definition for BottomNavRepositoryImpl that ignores its parameters, resolves the aliased
 * BottomNavMapper and a BottomNavItemsService from the scope, and passes them to the constructor
 * in that order.
 */
package app.di3

import app.navigation2.BottomNavMapper as BottomNavController
import data.bottomnav.BottomNavItemsService
import data.bottomnav.BottomNavRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BottomNavRepositoryDefinition : Function2<Scope, ParametersHolder, BottomNavRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BottomNavRepositoryImpl {
        // The declared type of each local selects which definition is resolved.
        val controller: BottomNavController = scope.get()
        val service: BottomNavItemsService = scope.get()
        return BottomNavRepositoryImpl(controller, service)
    }
}
