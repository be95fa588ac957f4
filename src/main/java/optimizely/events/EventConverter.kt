/*
 * Maps an app analytics event to a tracking event, or to null to skip it.
 */
package optimizely.events

import app.event.AnalyticsEvent

interface EventConverter {
    fun convert(event: AnalyticsEvent?): analytics.event.AnalyticsEvent?
}
