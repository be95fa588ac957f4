/*
 * Routes Emarsys deep link events to in-app navigation. The activity callbacks register an inner
 * event listener with Emarsys once a configuration exists, and handleIntent passes incoming
 * intents to Emarsys. Events reach the listener, which parses the event's url, maps its host to a
 * DeepLink variant and calls the matching DefaultDeepLinkNavigator method. Coupon links also
 * depend on OrderTimingStore: with an ETA the coupon opens directly; otherwise navigation is reset
 * to the main graph and the link is queued in ActionQueue.
 */
package com.talnenor.universal.deeplink

import activitycallbacks.ActivityCallbacks
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.navigation.actions.ActionQueue
import app.store.OrderTimingStore
import com.emarsys.Emarsys
import com.emarsys.mobileengage.api.event.EventHandler
import org.json.JSONObject

class DeepLinkRouter(
    private val defaultDeepLinkNavigator: DefaultDeepLinkNavigator,
    private val dispositionManager: OrderTimingStore,
    private val pendingActionHandler: ActionQueue,
) : ActivityCallbacks {

    /**
     * One listener instance is created per router, so every registration hands Emarsys the same
     * handler object.
     */
    private val eventListener = DeepLinkEventListener()

    override fun onActivityCreated(activity: AppCompatActivity) {
        // Nothing is registered while Emarsys holds no configuration.
        if (Emarsys.getConfig() == null) return

        // Register the deep link event listener.
        Emarsys.setEventHandler(eventListener)
    }

    override fun onActivityDestroyed(activity: AppCompatActivity) {
        // Runs the same registration as creation, passing the same listener again.
        onActivityCreated(activity)
    }

    override fun canHandleIntent(intent: Intent?): Boolean {
        return false
    }

    override fun handleIntent(activity: AppCompatActivity?, intent: Intent?) {
        if (intent == null || activity == null) return
        // Both arguments are required; a null activity or intent skips tracking.
        Emarsys.trackDeepLink(activity, intent)
    }

    inner class DeepLinkEventListener : EventHandler {

        override fun handleEvent(context: Context, eventName: String, extraData: JSONObject?) {
            // Events with any other name are ignored.
            if (eventName == "DeepLink") {
                // The host picks the destination and the query supplies its fields. For example, a
                // url with host menu and query category=drinks&product_id=7 becomes Menu(category
                // "drinks", productId "7"), and a query parameter missing from the url comes
                // through as null.
                val url = Uri.parse(extraData?.getString("url"))
                url?.also {
                    // An unknown or missing host falls to the else branch, so such links open
                    // Home.
                    when (url.host) {
                        "coupon_wallet" -> DeepLink.ElveTo()
                        "cart" -> DeepLink.Cart()
                        "menu" -> DeepLink.Menu(category = it.getQueryParameter("category"), productId = it.getQueryParameter("product_id"))
                        "coupons" -> DeepLink.Coupon(code = it.getQueryParameter("coupon_code"))
                        "trackorder" -> DeepLink.TrackOrder(transactionId = it.getQueryParameter("transactionId"))
                        else -> DeepLink.Home()
                    }.let { navigateDeepLink ->
                        if (navigateDeepLink is DeepLink.Coupon) {
                            // Coupons open at once only when the store reports an ETA.
                            if (dispositionManager.hasEta()) {
                                defaultDeepLinkNavigator.openCoupon(navigateDeepLink)
                            } else {
                                defaultDeepLinkNavigator.clearNavigation()
                                // The link is queued only after navigation has been reset, so the
                                // pending action is held rather than shown now.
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
