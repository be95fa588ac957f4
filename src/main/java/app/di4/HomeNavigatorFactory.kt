/*
 * Builds a PendingActionHandler from three navigators resolved by type from the Koin scope: the
 * home navigator, the default deep-link navigator and dordaVanNavigator.
 */
package app.di4

import app.navigation.pending.PendingActionHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeNavigatorFactory : Function2<Scope, ParametersHolder, PendingActionHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder): PendingActionHandler =
        PendingActionHandler(
            homeNavigator = scope.get(),
            defaultDeepLinkNavigator = scope.get(),
            dordaVanNavigator = scope.get()
        )
}
