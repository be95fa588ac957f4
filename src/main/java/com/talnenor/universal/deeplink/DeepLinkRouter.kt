package com.talnenor.universal.deeplink

import activitycallbacks.ActivityCallbacks
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.navigation.actions.ActionQueue
import app.store.OrderTimingStore
import org.json.JSONObject

/**
 * Listens for "DeepLink" events, maps the url host to a DeepLink and hands it to the navigator.
 */
class DeepLinkRouter(
    private val defaultDeepLinkNavigator: DefaultDeepLinkNavigator,
    private val dispositionManager: OrderTimingStore,
    private val pendingActionHandler: ActionQueue,
) : ActivityCallbacks {

    private val eventListener = DeepLinkEventListener()

    override fun onActivityCreated(activity: AppCompatActivity) {
        // Nothing is registered while this value is null.
        if (a9.a_2.a_3.b == null) return

        // Register the deep link event listener.
        o6.b_2.a().b(eventListener)
        // The listener goes to one of two registries, chosen by the MOBILE_ENGAGE check.
        // handleIntent picks its router with the same check, so the two must stay in step.
        if (m7.a_2.b(q6.a_2.MOBILE_ENGAGE)) {
            a.b_2.l().X().b(eventListener)
        } else {
            a.b_2.l().k().b(eventListener)
        }
    }

    override fun onActivityDestroyed(activity: AppCompatActivity) {
        onActivityCreated(activity)
    }

    /**
     * Always false.
     */
    override fun canHandleIntent(intent: Intent?): Boolean {
        return false
    }

    /**
     * A null activity or intent is ignored.
     */
    override fun handleIntent(activity: AppCompatActivity?, intent: Intent?) {
        if (intent == null || activity == null) return
        val router = if (m7.a_2.b(q6.a_2.MOBILE_ENGAGE)) {
            a.b_2.l().q()
        } else {
            a.b_2.l().V()
        }
        val resolver = pa.d_2.Z().y()

        var resolvedRouter = router
        resolvedRouter = java.lang.reflect.Proxy.newProxyInstance(
            resolvedRouter.javaClass.classLoader,
            resolvedRouter.javaClass.interfaces,
            v6.d_2(resolvedRouter)
        ) as k8.b_2
        // This proxy wraps the first one, so its handler sees each call before the first handler
        // does.
        resolvedRouter = java.lang.reflect.Proxy.newProxyInstance(
            resolvedRouter.javaClass.classLoader,
            resolvedRouter.javaClass.interfaces,
            v6.b_2(resolvedRouter, resolver)
        ) as k8.b_2
        resolvedRouter.a(activity, intent, null)

    }

    inner class DeepLinkEventListener : t8.a_2 {

        override fun a(context: Context, eventName: String, extraData: JSONObject?) {
            if (eventName == "DeepLink") {
                // JSONObject.getString throws JSONException when "url" is absent.
                val url = Uri.parse(extraData?.getString("url"))
                url?.also {
                    // Unknown hosts fall back to Home. Query parameters missing from the url
                    // become null fields, e.g. "menu?category=x" gives category "x" and productId
                    // null.
                    when (url.host) {
                        "coupon_wallet" -> DeepLink.ElveTo()
                        "cart" -> DeepLink.Cart()
                        "menu" -> DeepLink.Menu(category = it.getQueryParameter("category"), productId = it.getQueryParameter("product_id"))
                        "coupons" -> DeepLink.Coupon(code = it.getQueryParameter("coupon_code"))
                        "trackorder" -> DeepLink.TrackOrder(transactionId = it.getQueryParameter("transactionId"))
                        else -> DeepLink.Home()
                    }.let { navigateDeepLink ->
                        if (navigateDeepLink is DeepLink.Coupon) {
                            // A coupon needs an order ETA. Without one, navigation resets to the
                            // main graph and the coupon link is queued instead of opened.
                            if (dispositionManager.hasEta()) {
                                defaultDeepLinkNavigator.openCoupon(navigateDeepLink)
                            } else {
                                defaultDeepLinkNavigator.clearNavigation()
                                pendingActionHandler.push(navigateDeepLink)
                            }
                        } else if (navigateDeepLink is DeepLink.Home) {
                            defaultDeepLinkNavigator.openHome(navigateDeepLink)
                        } else if (navigateDeepLink is DeepLink.Cart) {
                            defaultDeepLinkNavigator.openCart(navigateDeepLink)
                        } else if (navigateDeepLink is DeepLink.TrackOrder) {
                            defaultDeepLinkNavigator.openTrackOrder(navigateDeepLink)
                        } else if (navigateDeepLink is DeepLink.ElveTo) {
                            defaultDeepLinkNavigator.openElveTo(navigateDeepLink)
                        } else if (navigateDeepLink is DeepLink.Menu) {
                            defaultDeepLinkNavigator.openMenu(navigateDeepLink)
                        }
                    }
                }
            }
        }
    }
}
