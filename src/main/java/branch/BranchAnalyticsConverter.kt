/*
 * Contract for turning an AnalyticsEvent into a BranchEvent, or null when none applies.
 */
package branch

import app.event.AnalyticsEvent
import io.branch.referral.util.BranchEvent

interface BranchAnalyticsConverter {
    fun convert(analyticsEvent: AnalyticsEvent): BranchEvent?
}
