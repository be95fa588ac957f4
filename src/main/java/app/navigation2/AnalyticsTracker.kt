/*
 * Holds an AnalyticTracker instance in an internal class that declares no members of its own.
 */
package app.navigation2

import analytics2.AnalyticTracker

internal class AnalyticsTracker(
    private val analytics: AnalyticTracker
)
