package branch

import analytics2.EventListener2
import android.content.Context
import android.text.TextUtils
import app.event.AnalyticsEvent
import app.share.c_2
import app.share.g_2
import app.share.p_2
import app.share.t_2
import app.analytics2.d_2
import timber.log.Timber

/**
 * Events are dropped when Branch is not ready, the componentId is blank, conversion returns null,
 * or c_2.i() is null.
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
        val event: d_2? = branchAnalyticsConverter.convert(analyticsEvent)
        if (event != null) {
            if (Timber.treeCount > 0) {
                Timber.d("BRANCH: $event")
            }
            // Queue the event request with the Branch instance, if there is one
            val requestPath = if (event.b) p_2.TrackStandardEvent else p_2.TrackCustomEvent
            // Without a c_2.i() instance the event is dropped silently.
            if (c_2.i() != null) {
                val request: t_2 = gt.c_2(context, requestPath, event.a, event.c, event.d, event.e, event.f)
                g_2.g("Preparing V2 event, user agent is " + c_2.o)
                // If the user agent is still empty, the request is tagged with
                // USER_AGENT_STRING_LOCK before it is queued.
                if (TextUtils.isEmpty(c_2.o)) {
                    g_2.g("handleNewRequest adding process wait lock USER_AGENT_STRING_LOCK")
                    request.a(t_2.b_2.USER_AGENT_STRING_LOCK)
                }
                c_2.i().e.e(request)
            }
        }
    }
}
