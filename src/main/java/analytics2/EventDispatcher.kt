package analytics2

import app.event.AnalyticsEvent
import logging.Logger

/**
 * Fans each tracked event out to the listeners, in list order. A listener that fails is logged
 * and does not keep the event from the listeners after it.
 */
class EventDispatcher(private val listeners: List<EventListener2>) : AnalyticTracker {

    override fun track(event: AnalyticsEvent) {
        listeners.forEach { listener ->
            try {
                listener.onEvent(event)
            } catch (e: Exception) {
                Logger.error(e, "${listener.javaClass.simpleName} failed on $event")
            }
        }
    }
}
