package app.di4

import app.startup.OnboardingAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasketCacheProvider : Function2<Scope, ParametersHolder, OnboardingAnalytics> {
    /**
     * All five tracking and config dependencies come from scope, including the context, which is
     * not taken from androidContext().
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingAnalytics =
        OnboardingAnalytics(
            analyticsTracker = scope.get(),
            marketAnalyticsTrackerMapper = scope.get(),
            eligibilityReasonTracker = scope.get(),
            serviceConfig = scope.get(),
            context = scope.get()
        )
}
