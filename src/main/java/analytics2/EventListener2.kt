package analytics2

import app.event.AnalyticsEvent

/**
 * One analytics SDK's side of the dispatcher: converts the event for its SDK and sends it, or
 * skips it.
 */
interface EventListener2 {
    fun onEvent(event: AnalyticsEvent)
}
