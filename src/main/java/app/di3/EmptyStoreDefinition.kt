/*
 * Builds a BottomNavItemsServiceImpl without dependencies; because the object is internal, only
 * code in the same Kotlin module can hand it to Koin.
 */
package app.di3

import data.bottomnav.BottomNavItemsServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyStoreDefinition : Function2<Scope, ParametersHolder, BottomNavItemsServiceImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BottomNavItemsServiceImpl = BottomNavItemsServiceImpl()
}
