/*
 * Listens for app analytics events and forwards those the converter accepts to Emarsys as custom
 * events. Events that arrive before Emarsys is configured, or that have no name, are dropped.
 */
package app.analytics4

import analytics2.EventListener2
import app.event.AnalyticsEvent
import logging.Logger as Logger2
import com.emarsys.Emarsys

class EmarsysEventTracker(private val emarsysAnalyticsConverter: EmarsysAnalyticsConverter) : EventListener2 {
    override fun onEvent(event: AnalyticsEvent) {
        // Events arriving before Emarsys is set up are dropped, not queued.
        if (Emarsys.getConfig() == null) {
            if (Logger2.loggerCount() > 0) {
                Logger2.d(null, "Emarsys is not init yet")
            }
            return
        }

        // Validate event name
        val eventName = event.eventName
        // Null or blank names are rejected before conversion, so the converter never sees them.
        if (eventName.isNullOrBlank()) {
            if (Logger2.loggerCount() > 0) {
                Logger2.d(null, "EventName is NULL - analyticsPayLoad: $event")
            }
            return
        }

        // A null conversion means the event has no Emarsys counterpart, and it is skipped without
        // logging.
        val convertedEvent = emarsysAnalyticsConverter.convert(event) ?: return
        val name = convertedEvent.eventName
        val attributes = convertedEvent.eventAttributes

        Emarsys.trackCustomEvent(name, attributes, null)
    }

}
