/*
 * Builds the navigation AnalyticsTracker for Koin from the AnalyticTracker imported under the
 * alias Analytics, so the lookup targets the analytics2 type, not analytics.Analytics; lookup
 * parameters are ignored.
 */
package app.di4

import analytics2.AnalyticTracker as Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation2.AnalyticsTracker

internal class AnalyticsTrackerDefinition private constructor() : (Scope, ParametersHolder) -> AnalyticsTracker {
    companion object {
        @JvmField
        val instance = AnalyticsTrackerDefinition()
    }

    override fun invoke(scope: Scope, it: ParametersHolder): AnalyticsTracker {
        return AnalyticsTracker(
            scope.get<Analytics>()
        )
    }
}
