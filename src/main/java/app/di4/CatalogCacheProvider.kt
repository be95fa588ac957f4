package app.di4

import jr.BannerAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogCacheProvider : Function2<Scope, ParametersHolder, BannerAnalyticsTracker> {
    /**
     * The five sinks are resolved in argument order; a missing definition throws before the
     * tracker exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BannerAnalyticsTracker =
        BannerAnalyticsTracker(
            segment = scope.get(),
            telemetryLogger = scope.get(),
            firebase = scope.get(),
            counter = scope.get(),
            captureExceptionUseCase = scope.get()
        )
}
