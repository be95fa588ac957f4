package com.talnenor.universal.feature.analytics

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.localisation.LocalisationAnalytics
import app.store.OrderTimingStore
import backend.BackendServer
import com.emarsys.Emarsys
import com.fullstory.FS
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.feature.main.MainActivity
import io.branch.referral.Branch
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The screens' events go through the dispatcher to every tracker the analytics module registers,
 * each converted by its converter, with the SDKs switched on in the market config that the startup
 * reads. Firebase, Branch, FullStory, Emarsys and MoEngage are stand-ins that keep what they are
 * given; Braze is the real library, which keeps its events to itself here.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a distinct instrumentation): the trackers read the market config that this test
// serves, not one that an earlier test left in the app's process-wide state.
@Config(instrumentedPackages = ["app.analytics3"])
class AnalyticsTest : AppTest() {

    @Before
    fun enableTrackers() {
        val data = backendData()
        data.getAsJsonObject("featureConfig").getAsJsonObject("market").getAsJsonObject("IN").apply {
            addProperty("braze.enable", true)
            addProperty("braze.android.apikey", "braze-test-key")
            addProperty("braze.endpoint", "127.0.0.1:${port()}")
            addProperty("emarsys.enable", true)
            addProperty("emarsys.applicationCode", "EMS-TEST")
            addProperty("emarsys.merchantId", "MERCHANT-TEST")
            addProperty("fullstory.enable", true)
            addProperty("fullstory.session_percent", 100)
            addProperty("moengage.enable", true)
            addProperty("moengage.android.workspaceId", "MOE-TEST")
        }
        serve(data)
        // The startup sets up a new MoEngage instance; none is left from an earlier launch.
        SdkInstanceManager.defaultInstance = null
    }

    private fun firebaseEvents() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents

    /** The MoEngage instance the startup set up, once it has reported the app open. */
    private fun moEngage(): SdkInstance {
        waitUntil { SdkInstanceManager.defaultInstance?.trackedEvents?.any { it.name == "App Open" } == true }
        return SdkInstanceManager.defaultInstance!!
    }

    private fun MainActivity.goHome() {
        findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitUntil { navController.currentDestination?.id == R.id.id_destination_home }
    }

    @Test
    fun `a finished localisation reaches every tracker, each in its own form`() {
        val store = Store(
            storeId = "S101", address = Address(address = "12 Market Road", city = "Pune"), name = "Central Market",
            sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200), minCollectionOrder = BigDecimal.ZERO,
            supportedPayment = null, tradeZoneId = null, surcharges = null, test = false, openTime = emptyList(),
            maxCashOrder = BigDecimal(5000),
        )
        GlobalContext.get().get<OrderTimingStore>().setDisposition(Disposition.Collection(store))

        launch().use { controller ->
            (controller.get() as MainActivity).goHome()
            val moEngage = moEngage()
            val moEngageBefore = moEngage.trackedEvents.size
            val branchBefore = Branch.getInstance().loggedEvents.size
            val emarsysBefore = Emarsys.getTrackedCustomEvents().size

            // What the localisation screens report when the customer's store is settled.
            GlobalContext.get().get<LocalisationAnalytics>().trackSuccessWithDetails()

            val firebase = firebaseEvents().last { it.name == "localise_success" }
            assertEquals("S101", firebase.params.getString("store_id"))
            assertEquals("LOCALISATION_SUCCESS", Branch.getInstance().loggedEvents.drop(branchBefore).single().eventName)
            assertTrue(FS.getEvents().any { it.name == "Successful Localisation" })
            val emarsys = Emarsys.getTrackedCustomEvents().drop(emarsysBefore).single()
            assertEquals("LocaliseSuccess", emarsys.name)
            assertEquals("S101", emarsys.attributes["store_id"])
            assertEquals("mobile", emarsys.attributes["customer_device"])
            // MoEngage's mapper has no counterpart for it; it takes the summary the screens send next.
            assertEquals(moEngageBefore, moEngage.trackedEvents.size)

            GlobalContext.get().get<LocalisationAnalytics>().trackLocalisationSummary()

            val summary = moEngage.trackedEvents.drop(moEngageBefore).single()
            assertEquals("Localization success", summary.name)
            assertEquals("S101", summary.properties["Store ID"])
            assertEquals("Central Market", summary.properties["Store Name"])
            assertEquals("S101", moEngage.userAttributes["Store Code"]?.value)
        }
    }

    @Test
    fun `the splash's screen view reaches Firebase, and the trackers whose converters skip it get nothing`() {
        val emarsysBefore = Emarsys.getTrackedCustomEvents().size
        val fullStoryBefore = FS.getEvents().size
        launch().use { controller ->
            controller.get().findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { firebaseEvents().any { it.name == "screen_view" && it.params.getString("screen_name") == "onboarding.splash" } }
            // A guest has no gender to report.
            assertEquals(null, firebaseEvents().last { it.params.getString("screen_name") == "onboarding.splash" }.params.get("gender"))

            assertTrue(Branch.getInstance().loggedEvents.none { it.eventName.contains("onboarding", ignoreCase = true) })
            assertEquals(emarsysBefore, Emarsys.getTrackedCustomEvents().size)
            assertEquals(fullStoryBefore, FS.getEvents().size)
        }
    }
}
