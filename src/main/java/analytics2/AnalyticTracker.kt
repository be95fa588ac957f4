package analytics2

import app.event.AnalyticsEvent

/**
 * What the screens track their events with; EventDispatcher passes each on to the listeners.
 */
interface AnalyticTracker {
    fun track(event: AnalyticsEvent)
}
