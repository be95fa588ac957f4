/*
 * Forwards app analytics events to FullStory as custom events. Each event passes three gates in
 * order: the helper must report ready, the event name must be non-blank, and the converter must
 * return a non-null result. Failing any gate drops the event, and the first two gates write a
 * debug log when they do.
 */
package analytics.fullstory

import analytics2.EventListener2
import app.event.AnalyticsEvent
import com.fullstory.FS
import logging.Logger as Logger2

internal class FullStoryAnalyticsHandler(
    private val analyticsConverter: AnalyticsConverter,
    private val fullStoryHelper: FullStoryHelper
) : EventListener2 {

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (!fullStoryHelper.isReady()) {
            // The message is built and logged only when at least one logging tree is planted.
            if (Logger2.treeCount() > 0) {
                Logger2.d(null, "FullStory is not ready")
            }
            return
        }

        val eventName = analyticsEvent.eventName
        if (eventName == null || eventName.isBlank()) {
            if (Logger2.treeCount() > 0) {
                Logger2.d(null, "EventName is NULL - analyticsPayLoad: $analyticsEvent")
            }
            return
        }

        val fullStoryEvent = analyticsConverter.convert(analyticsEvent)
        if (fullStoryEvent != null) {
            // An array result becomes one FS.event call per item, in list order.
            when (fullStoryEvent) {
                is FullStoryEvent.FullStoryCustomEvent -> FS.event(
                    fullStoryEvent.eventName,
                    fullStoryEvent.eventAttributes
                )

                is FullStoryEvent.FullStoryArrayOfCustomEvents -> fullStoryEvent.items.forEach {
                    FS.event(it.eventName, it.eventAttributes)
                }
            }
        }
    }
}
