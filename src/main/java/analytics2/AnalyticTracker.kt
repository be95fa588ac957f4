package analytics2

import app.event.AnalyticsEvent

/**
 * Takes the app's analytics events and hands each on to the trackers.
 */
interface AnalyticTracker {
    fun track(event: AnalyticsEvent)
}
