package app.di4

import app.caltadex.ProductAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreLocatorProvider : Function2<Scope, ParametersHolder, ProductAnalyticsTracker> {
    /**
     * Pulls the analytics tracker and the user, timing, market and customer stores from scope; each one needs a
     * definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductAnalyticsTracker =
        ProductAnalyticsTracker(
            analytics = scope.get(),
            userManager = scope.get(),
            dispositionManager = scope.get(),
            marketConfigManager = scope.get(),
            customerStatusManager = scope.get()
        )
}
