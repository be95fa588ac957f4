package branch

import analytics2.EventListener2
import android.content.Context
import app.event.AnalyticsEvent
import io.branch.referral.util.BranchEvent
import timber.log.Timber

/**
 * Events are dropped when Branch is not ready, the componentId is blank, conversion returns null,
 * or there is no Branch instance.
 */
internal class BranchEventHandler(
    private val context: Context,
    private val branchAnalyticsConverter: BranchAnalyticsConverter,
    private val branchHelper: BranchHelper
) : EventListener2 {
    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (!branchHelper.isReady()) {
            // Messages are built only when Timber.treeCount is above zero.
            if (Timber.treeCount > 0) {
                Timber.d(null as Throwable?, "Branch is not ready")
            }

            return
        }
        val eventName = analyticsEvent.componentId

        // ScreenView and HeaderNavigationEvent are matched on data, yet they still need a
        // non-blank componentId to pass here.
        if (eventName == null || eventName.isBlank()) {
            if (Timber.treeCount > 0) {
                Timber.d(null as Throwable?, "With analyticsPayLoad: $analyticsEvent - then eventName is NULL")
            }
            return
        }
        val event: BranchEvent? = branchAnalyticsConverter.convert(analyticsEvent)
        if (event != null) {
            if (Timber.treeCount > 0) {
                Timber.d("BRANCH: $event")
            }
            // Logged through the Branch instance, if there is one; without one the event is
            // dropped silently.
            event.logEvent(context)
        }
    }
}
