package app.analytics

import app.event.AnalyticsEvent

/**
 * MoEngage's converter: the MoEngage event for an app event, or null when it has none.
 */
interface ServiceSource {
    fun mapEvent(event: AnalyticsEvent): MoengageCustomEvent?
}
