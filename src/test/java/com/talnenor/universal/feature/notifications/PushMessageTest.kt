/*
 * The tests hand push payloads straight to the app's FirebaseMessagingService under a chosen
 * country, then check the notification that the marketing SDK posts and follow its tap back into
 * the running MainActivity. Each test first edits the served backend data through serveMarket, so
 * that the SDK is enabled for the market, and does so before launch so the app starts against that
 * config. It then continues as guest and waits until both home and the SDK are set up before any
 * message is delivered. The posted notification is read from Robolectric's NotificationManager
 * shadow, and its saved content intent is replayed with controller.newIntent, as a tap would
 * deliver it.
 */
package com.talnenor.universal.feature.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.store.OrderTimingStore
import backend.BackendServer
import com.emarsys.Emarsys
import com.emarsys.NotificationOpenedActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.firebase.MoEFireBaseHelper
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.notifications.services.FirebaseMessagingService
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push message delivered to the app's messaging service: in India the app hands it to MoEngage,
 * which shows it; its tap brings its link to MainActivity, which opens the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a distinct instrumentation), so that app.di.modules reads the country afresh, as a
// new process of the app would: its module keeps the country of the first test run in a sandbox.
@Config(qualifiers = "en-rIN", instrumentedPackages = ["app.di.modules"])
class PushMessageTest : AppTest() {

    /**
     * Null until the graph has a current destination, so a wait that compares it simply keeps
     * polling until then.
     */
    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** The backend stand-in serves its data with [settings] added to the market's config. */
    private fun serveMarket(vararg settings: Pair<String, Any>) {
        // The settings go into the market object under the key IN, edited in place before the data
        // is served.
        val data = backendData()
        data.getAsJsonObject("featureConfig").getAsJsonObject("market").getAsJsonObject("IN").apply {
            // Booleans stay JSON booleans; any other value is written as its string, so the number
            // 5 would be served as "5".
            settings.forEach { (key, value) -> if (value is Boolean) addProperty(key, value) else addProperty(key, value.toString()) }
        }
        serve(data)
    }

    @Test
    fun `a MoEngage push is shown as a notification, its tap opens its screen, and a new token is passed on`() {
        // The enable flag goes together with a workspace id; the wait below then checks that
        // MoEngage's default instance exists.
        serveMarket("moengage.enable" to true, "moengage.android.workspaceId" to "MOE-WORKSPACE")
        // A collection order at this store is stored before launch, so home opens with an order
        // mode already set.
        val store = Store(
            storeId = "S101", address = Address(address = "12 Market Road", city = "Pune"), name = "Central Market",
            sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200), minCollectionOrder = BigDecimal.ZERO,
            supportedPayment = null, tradeZoneId = null, surcharges = null, test = false, openTime = emptyList(),
            maxCashOrder = BigDecimal(5000),
        )
        GlobalContext.get().get<OrderTimingStore>().setDisposition(Disposition.Collection(store))

        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            // Waits on MoEngage's default SDK instance as well as home, so the message below
            // arrives only after the SDK exists.
            waitUntil { activity.destination() == R.id.id_destination_home && SdkInstanceManager.defaultInstance != null }

            // The service is built and created by Robolectric, and onMessageReceived is called on
            // the test's own thread.
            val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
            // The title and alert keys are checked below as the notification's title and text, and
            // the web URL carries the link whose utm_campaign is checked in the analytics event.
            service.onMessageReceived(
                RemoteMessage(
                    bundleOf(
                        "from" to "moengage-sender", "push_from" to "moengage", "gcm_campaign_id" to "CAMPAIGN-1",
                        "gcm_title" to "Half price Tuesday", "gcm_alert" to "Every large pizza at half price",
                        "gcm_webUrl" to "pizzahut://home?utm_campaign=half-price-tuesday",
                    )
                )
            )

            val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // single() fails on zero or several notifications, so the message must post exactly
            // one.
            val notification = shadowOf(notifications).allNotifications.single()
            assertEquals("Half price Tuesday", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals("Every large pizza at half price", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

            // The tap delivers the notification's intent to the running MainActivity.
            val tap = shadowOf(notification.contentIntent).savedIntent
            // The intent saved by the PendingIntent shadow must name MainActivity itself as its
            // component.
            assertEquals(MainActivity::class.java.name, tap.component?.className)
            // newIntent hands the intent to the activity already running instead of starting a new
            // one.
            controller.newIntent(tap)
            // The link's utm_campaign, "half-price-tuesday", must reach a campaign_details event
            // as its "campaign" param; the wait allows it to be logged after newIntent returns.
            waitUntil {
                FirebaseAnalytics.getInstance(activity).loggedEvents
                    .any { it.name == "campaign_details" && it.params.getString("campaign") == "half-price-tuesday" }
            }
            // The link's host is home, so after it is handled the destination is still home.
            assertEquals(R.id.id_destination_home, activity.destination())

            // A refreshed token must reach MoEngage's Firebase helper, which then reports it as
            // its push token.
            service.onNewToken("fcm-token-1")
            assertEquals("fcm-token-1", MoEFireBaseHelper.instance!!.pushToken)
        }
    }

    /**
     * This method-level Config uses en-rGB instead of the class's qualifiers and adds velbelia to
     * the instrumented packages.
     */
    @Test
    // A sandbox of its own (another instrumentation) too, whose app.di.modules reads Britain.
    @Config(qualifiers = "en-rGB", instrumentedPackages = ["app.di.modules", "velbelia"])
    fun `in Britain an Emarsys push is shown as a notification, whose tap opens the app at its link`() {
        // Sets the Emarsys application code and merchant id beside the enable flag; the wait below
        // checks that Emarsys has a config.
        serveMarket("emarsys.enable" to true, "emarsys.applicationCode" to "EMS-APP", "emarsys.merchantId" to "EMS-MERCHANT")
        // Here the store comes from chooseStore() instead of a stored collection disposition.
        chooseStore()

        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            // Emarsys.getConfig() must be non-null before the message is delivered.
            waitUntil { activity.destination() == R.id.id_destination_home && Emarsys.getConfig() != null }

            // "ems_msg" is set to "true", and the "ems" JSON holds a default action of type
            // OpenExternalUrl whose link asks for the menu at category sides.
            Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(
                RemoteMessage(
                    bundleOf(
                        "from" to "emarsys-sender", "ems_msg" to "true", "title" to "Sides are back", "body" to "Garlic bread with every order",
                        "ems" to """{"multichannelId":"CAMPAIGN-2","default_action":{"type":"OpenExternalUrl","url":"pizzahut://menu?category=sides"}}""",
                    )
                )
            )

            val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // As before, exactly one notification must have been posted.
            val notification = shadowOf(notifications).allNotifications.single()
            assertEquals("Sides are back", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            assertEquals("Garlic bread with every order", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

            // The tap opens Emarsys's activity, which brings the app up at the message's link.
            val opened = Robolectric.buildActivity(NotificationOpenedActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
            // What Emarsys's activity started after handling the saved intent must be
            // MainActivity.
            val open = shadowOf(opened).nextStartedActivity
            assertEquals(MainActivity::class.java.name, open.component?.className)
            controller.newIntent(open)
            // The link's host is menu, so the destination moves from home to the menu.
            waitUntil { activity.destination() == R.id.id_destination_menu }
        }
    }
}
