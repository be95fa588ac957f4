/*
 * Receives app analytics events and converts each one through the EventConverter. Results that are
 * not null are passed to trackEvent with their name, tags and user attributes.
 */
package optimizely.events

import analytics2.EventListener2
import app.event.AnalyticsEvent
import storage.KeyValueStore

class OptimizelyEventTracker(
    private val optimizelyHelper: KeyValueStore,
    private val converter: EventConverter
) : EventListener2 {

    override fun onEvent(event: AnalyticsEvent) {
        converter.convert(event)?.let {
            optimizelyHelper.trackEvent(it.eventName, it.eventTags, it.userAttributes)
        }
    }
}
