/*
 * Declares the single conversion step that turns an app analytics event into an optional FullStory
 * event.
 */
package analytics.fullstory

import app.event.AnalyticsEvent

internal interface AnalyticsConverter {
    fun convert(eventData: AnalyticsEvent): FullStoryEvent?
}
