package app.di4

import app.startup.OnboardingAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasketCacheProvider : Function2<Scope, ParametersHolder, OnboardingAnalytics> {
    /**
     * All five dependencies, the tracker and four stores, come from scope; OnboardingAnalytics
     * takes no context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingAnalytics =
        OnboardingAnalytics(
            analytics = scope.get(),
            userManager = scope.get(),
            dispositionManager = scope.get(),
            marketConfigManager = scope.get(),
            customerStatusManager = scope.get()
        )
}
