package branch

import app.event.AnalyticsEvent
import app.analytics2.d_2

/**
 * Returns null when the event has no Branch counterpart and should be skipped.
 */
interface BranchAnalyticsConverter {
    fun convert(analyticsEvent: AnalyticsEvent): d_2?
}
