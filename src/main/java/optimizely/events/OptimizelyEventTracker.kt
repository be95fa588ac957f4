package optimizely.events

import analytics.EventListener
import app.event.AnalyticsEvent
import storage.KeyValueStore

class OptimizelyEventTracker(
    private val optimizelyHelper: KeyValueStore,
    private val converter: EventConverter
) : EventListener {

    override fun onEvent(event: AnalyticsEvent?) {
        // Events the converter maps to null are dropped without calling trackEvent.
        converter.convert(event)?.let {
            optimizelyHelper.trackEvent(it.eventName, it.eventTags, it.userAttributes)
        }
    }
}
