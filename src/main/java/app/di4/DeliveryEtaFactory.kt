package app.di4

import app.nav.bottom.DefaultBottomNavigationBinder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryEtaFactory : Function2<Scope, ParametersHolder, DefaultBottomNavigationBinder> {
    /**
     * The binder gets the bottom navigation handler and the main analytics tracker; both must be
     * registered in this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultBottomNavigationBinder =
        DefaultBottomNavigationBinder(
            bottomNavigator = scope.get(),
            mainAnalyticInteractor = scope.get()
        )
}
