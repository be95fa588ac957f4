/*
 * Maps an app analytics event to an Emarsys event, or null.
 */
package app.analytics4

import app.event.AnalyticsEvent

interface EmarsysAnalyticsConverter {
    fun convert(event: AnalyticsEvent): EmarsysCustomEvent?
}
