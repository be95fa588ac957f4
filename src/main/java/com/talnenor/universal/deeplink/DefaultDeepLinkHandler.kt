/*
 * Handles links on one custom scheme, reached either from the launching activity or from the
 * Branch handler's redelivered deep link path. handleUri first reports UTM campaign values to
 * analytics. It then maps the URI host to a DeepLink and routes it to defaultDeepLinkNavigator.
 * Coupons follow the same ETA rule as the Branch handler, with hostActivity set only in
 * onActivityDestroyed.
 */
package com.talnenor.universal.deeplink

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.navigation.actions.ActionQueue
import activitycallbacks.ActivityCallbacks
import analytics2.AnalyticTracker
import app.event.CampaignDetail
import app.event.CampaignViewEvent
import app.navigation2.Refreshable
import app.store.OrderTimingStore
import app.helpers.isNotBlank

/**
 * This handler encapsulates the Default Deep Link logic.
 */
class DefaultDeepLinkHandler(
    private val defaultDeepLinkNavigator: DefaultDeepLinkNavigator,
    private val pendingActionHandler: ActionQueue,
    private val dispositionManager: OrderTimingStore,
    private val analytics: AnalyticTracker
) : ActivityCallbacks {

    private var hostActivity: Refreshable? = null

    override fun onActivityCreated(activity: AppCompatActivity) {
        // On creation, only intents with the custom scheme are acted on. handleIntent below does
        // not repeat this check, so callers test canHandleIntent first.
        if (!canHandleIntent(activity.intent)) return

        handleUri(activity.intent?.data)
    }

    override fun handleIntent(activity: AppCompatActivity?, intent: Intent?) {
        handleUri(intent?.data)
    }

    override fun onActivityDestroyed(activity: AppCompatActivity) {
        // The only assignment of hostActivity; an activity that is not Refreshable clears it.
        hostActivity = activity as? Refreshable
    }

    // Could be directly from onActivityCreated or through handleIntent Branch redelivery
    fun handleUri(data: Uri?) {
        // A null URI does nothing. Otherwise the host picks the target:
        // <scheme>://menu?category=sides&product_id=7 gives Menu(sides, 7). The track-order form
        // reads transactionId, unlike the mapper's transaction_id JSON key. An unknown or missing
        // host opens home.
        if (data == null) return

        // Get Campaign details and send it as analytics
        val campaign = data.getQueryParameter("utm_campaign")
        val medium = data.getQueryParameter("utm_medium")
        val source = data.getQueryParameter("utm_source")
        val term = data.getQueryParameter("utm_term")
        val content = data.getQueryParameter("utm_content")

        // Both events fire only for a non-blank utm_campaign, and the other four values are sent
        // as read, null when absent.
        if (isNotBlank(campaign)) {
            analytics.track(
                CampaignDetail(
                    hashMapOf(
                        "event_name" to "campaign_details",
                        "campaign" to campaign,
                        "medium" to medium,
                        "source" to source,
                        "term" to term,
                        "content" to content
                    )
                )
            )

            // The same five values as above, sent a second time under the app_open event name.
            analytics.track(
                CampaignViewEvent(
                    mapOf(
                        "event_name" to "app_open",
                        "campaign" to campaign,
                        "medium" to medium,
                        "source" to source,
                        "term" to term,
                        "content" to content
                    )
                )
            )
        }

        // Saves place holder of where to point the Deep Link if the URL matches.
        val deepLinkTo = when (data.host) {
            "coupon_wallet" -> DeepLink.ElveTo()
            "cart" -> DeepLink.Cart()
            "menu" -> DeepLink.Menu(
                category = data.getQueryParameter("category"),
                productId = data.getQueryParameter("product_id")
            )
            "coupons" -> DeepLink.Coupon(
                code = data.getQueryParameter("coupon_code")
            )
            "trackorder" -> DeepLink.TrackOrder(transactionId = data.getQueryParameter("transactionId"))
            else -> DeepLink.Home()
        }

        // Point of navigation to redirect deep link to destination.
        when (deepLinkTo) {
            // Open the coupon right away when an ETA is known, otherwise queue it and refresh the host
            is DeepLink.Coupon -> {
                // An ETA opens the coupon directly. Otherwise the stack is cleared, the coupon is
                // queued on pendingActionHandler and the last recorded host is refreshed, if there
                // is one.
                if (dispositionManager.hasEta()) {
                    defaultDeepLinkNavigator.openCoupon(deepLinkTo)
                } else {
                    defaultDeepLinkNavigator.clearNavigation()
                    pendingActionHandler.push(deepLinkTo)
                    hostActivity?.refresh()
                }
            }
            is DeepLink.Home -> defaultDeepLinkNavigator.openHome(deepLinkTo)
            is DeepLink.Cart -> defaultDeepLinkNavigator.openCart(deepLinkTo)
            is DeepLink.TrackOrder -> defaultDeepLinkNavigator.openTrackOrder(deepLinkTo)
            is DeepLink.ElveTo -> defaultDeepLinkNavigator.openElveTo(deepLinkTo)
            is DeepLink.Menu -> defaultDeepLinkNavigator.openMenu(deepLinkTo)
            else -> {}
        }
    }

    override fun canHandleIntent(intent: Intent?): Boolean {
        intent ?: return false
        // Only the data URI's scheme is checked, so any host on the custom scheme is accepted and
        // later mapped, falling back to home.
        return intent.data?.scheme == "pizzahut"
    }
}
