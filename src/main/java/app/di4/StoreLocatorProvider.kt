package app.di4

import app.caltadex.ProductAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreLocatorProvider : Function2<Scope, ParametersHolder, ProductAnalyticsTracker> {
    /**
     * Pulls the deals, menu and toggle sources plus a price formatter from scope; each one needs a
     * definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductAnalyticsTracker =
        ProductAnalyticsTracker(
            dealsInteractor = scope.get(),
            menuInteractor = scope.get(),
            menuRepository3 = scope.get(),
            featureToggleProvider = scope.get(),
            priceFormatter = scope.get()
        )
}
