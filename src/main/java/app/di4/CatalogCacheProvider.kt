package app.di4

import jr.BannerAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogCacheProvider : Function2<Scope, ParametersHolder, BannerAnalyticsTracker> {
    /**
     * The tracker and four stores are resolved in argument order; a missing definition throws before the
     * tracker exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BannerAnalyticsTracker =
        BannerAnalyticsTracker(
            analytics = scope.get(),
            userManager = scope.get(),
            dispositionManager = scope.get(),
            marketConfigManager = scope.get(),
            customerStatusManager = scope.get()
        )
}
