/*
 * Covers the app's start: the splash and its guest button, the move to home and between
 * bottom-navigation tabs, and the dialogs the start can raise. Each test sets its conditions
 * before launch(), by seeding OrderTimingStore, serving changed backend data, registering an
 * activity with the package manager, removing the active network, or overriding a Koin module. It
 * then waits on the navigation destination or on a fragment found by its tag. The tags are plain
 * strings, so a tag renamed in the app makes the matching wait never succeed.
 */
package com.talnenor.universal.feature.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.reactor.promotion.HomeService
import app.store.OrderTimingStore
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.data.reactor.dto.HomeConfigDto
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.flow.flowOf
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import timepicker.DateTimeFormatter
import org.koin.core.context.GlobalContext
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start job: splash, then home with the bottom navigation, or the update and connection dialogs. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest : AppTest() {

    /**
     * Reaches the NavController through the NavHostFragment in nav_host_fragment.
     */
    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    @Test
    fun `with a store chosen before, the app goes from the splash to home with the bottom navigation`() {
        // A collection store with no opening times, seeded as the earlier choice.
        val store = Store(
            storeId = "S101", address = Address(address = "12 Market Road", city = "Pune"), name = "Central Market",
            sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200), minCollectionOrder = BigDecimal.ZERO,
            supportedPayment = null, tradeZoneId = null, surcharges = null, test = false, openTime = emptyList(),
            maxCashOrder = BigDecimal(5000),
        )
        // The choice is stored before launch(), so it is already there when the app starts.
        GlobalContext.get().get<OrderTimingStore>().setDisposition(Disposition.Collection(store))

        launch().use { controller ->
            val activity = controller.get() as MainActivity
            // Checked right after launch and before any click, so the splash is the first
            // destination shown.
            assertEquals(R.id.splashFragment, activity.navController().currentDestination?.id)
            // The splash's logo placeholder shows at its size.
            assertTrue(activity.findViewById<View>(R.id.imvLogo)!!.width > 1)

            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()

            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
            val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
            // Waits for the bar to be visible and to hold at least one menu item.
            waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
        }
    }

    @Test
    fun `a new guest who continues as guest reaches home`() {
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            // Nothing is seeded here, so the guest starts with no store chosen.
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()

            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
            val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
            waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
            // The bar stays on its tabs: Account, then Home again.
            bottomNavigation.selectedItemId = R.id.id_bottom_nav_account
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_account }
            // The bar must still be visible on the account destination.
            assertTrue(bottomNavigation.isVisible)
            bottomNavigation.selectedItemId = R.id.id_bottom_nav_home
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
            assertTrue(bottomNavigation.isVisible)
        }
        // On the next start the trackers are set up from the market config, and the guest choice reaches them.
        launch().use { controller ->
            controller.get().findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            // The second launch repeats the guest click, and the check runs inside use while the
            // activity is still open.
            waitForCta("signin_cta", "continue as guest")
        }
    }

    @Test
    fun `a forced update in the app config shows the force update dialog`() {
        // backendData() returns a JsonObject that is edited here and then handed to serve().
        val data = backendData()
        // Adds an "IN" entry under featureConfig.app_update; getAsJsonObject returns null for a
        // missing key, so the chained call throws if either parent is absent.
        data.getAsJsonObject("featureConfig").getAsJsonObject("app_update").add("IN", JsonObject().apply {
            addProperty("app.android.force_update", true)
            // Int.MAX_VALUE as the required version code means no installed version code can be
            // above it.
            addProperty("app.android.version_code", Int.MAX_VALUE)
        })
        serve(data)
        // The phone's one app store is Play.
        val play = ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(play)
            // The MAIN/LAUNCHER filter makes the registered activity show up when the package
            // manager is asked for launchable activities.
            addIntentFilterForActivity(play, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        launch().use { controller ->
            val activity = controller.get()
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()

            // Waits for the dialog's view, since the assertions below read views from it.
            waitUntil { activity.supportFragmentManager.findFragmentByTag("CustomForceInAppUpdateDialog")?.view != null }
            // A forced update offers only the update, which opens the store and stays.
            val dialog = activity.supportFragmentManager.findFragmentByTag("CustomForceInAppUpdateDialog") as DialogFragment
            assertEquals(activity.getString(R.string.text_in_app_update_force_title), dialog.requireView().findViewById<TextView>(R.id.tvUpdateTitle)!!.text.toString())
            // A forced update hides the decline button.
            assertFalse(dialog.requireView().findViewById<View>(R.id.btnNoThanks)!!.isShown)
            val update = dialog.requireView().findViewById<TextView>(R.id.btnUpdateNow)!!
            waitUntil { update.isShown && update.height > 0 }
            assertEquals(activity.getString(R.string.text_in_app_update_now), update.text.toString())
            update.performClick()
            // nextStartedActivity removes and returns the oldest intent recorded as started, here
            // the one sent by the update click.
            assertEquals(play, shadowOf(activity).nextStartedActivity?.component)
            // Idling the main looper runs work queued by the click, so a dismissal would already
            // have happened before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            // dialog!! is the DialogFragment's own Dialog, which must still be showing.
            assertTrue(dialog.dialog!!.isShowing)
        }
    }

    @Test
    fun `without a connection the connection fail dialog shows`() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // With a null active network, ConnectivityManager reports no connection from the start of
        // launch().
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)

        launch().use { controller ->
            val activity = controller.get()
            waitUntil { activity.supportFragmentManager.findFragmentByTag("InternetConnectionFailBottomSheet") != null }
            // The sheet must be attached to the activity, not merely found by its tag.
            assertTrue(activity.supportFragmentManager.findFragmentByTag("InternetConnectionFailBottomSheet")!!.isAdded)
            // Still offline, "Try again" checks for a while and then lets the user try again.
            val dialog = activity.supportFragmentManager.findFragmentByTag("InternetConnectionFailBottomSheet")!!
            // Waits for the sheet's view before reading its button.
            waitUntil { dialog.view != null }
            val tryAgain = dialog.requireView().findViewById<TextView>(R.id.btnTryAgain)!!
            assertEquals(activity.getString(R.string.text_try_again), tryAgain.text.toString())
            tryAgain.performClick()
            // The latest dialog right after the click is the loading dialog that the retry shows.
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(loading.isShowing)
            // Once loading ends, the sheet is still added, because the network is still missing.
            waitUntil { !loading.isShowing }
            assertTrue(dialog.isAdded)
        }
    }

    @Test
    fun `when home's config can't be read, home says the chosen store is closed and when it opens`() {
        // now is captured once, so the store's times and the expected text use the same base.
        val now = System.currentTimeMillis()
        // Collection opens at now plus 2 hours (7_200_000 ms) and closes at now plus 3 hours
        // (10_800_000 ms); for example, a now of 0 gives a window from 7_200_000 to 10_800_000.
        val store = Store(
            storeId = "S101", address = Address(address = "12 Market Road", city = "Pune"), name = "Central Market",
            sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200), minCollectionOrder = BigDecimal.ZERO,
            supportedPayment = null, tradeZoneId = null, surcharges = null, test = false,
            openTime = listOf(Store.OpenTime("collection", now + 7_200_000, now + 10_800_000, "Asia/Kolkata")),
            maxCashOrder = BigDecimal(5000),
        )
        // The store is seeded before launch, so home starts with it chosen.
        GlobalContext.get().get<OrderTimingStore>().setDisposition(Disposition.Collection(store))
        // The home config (the bundled home_config, which no backend answer changes) can't be read.
        loadKoinModules(module {
            // Replaces HomeService with one whose fetchHomeConfig flow emits a single failed
            // Result wrapping an IOException.
            single<HomeService> { object : HomeService { override fun fetchHomeConfig() = flowOf(Result.failure<HomeConfigDto>(IOException())) } }
        })

        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
            val home = activity.current()!!
            // A lambda, so that each call looks the sheet up again in home's child fragment
            // manager.
            val sheet = { home.childFragmentManager.findFragmentByTag("store_not_available_dialog") as? DialogFragment }
            waitUntil { sheet()?.view?.findViewById<TextView>(R.id.tvTitle)?.text?.isNotEmpty() == true }
            // The formatter is the app's own DateTimeFormatter from the timepicker package, not
            // java.time's, so the expected times use the same formatting as the screen.
            val time = GlobalContext.get().get<DateTimeFormatter>()
            assertEquals("Central Market is closed", sheet()!!.requireView().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
            // The description template takes the opening and closing times, in that order.
            assertEquals(
                activity.getString(R.string.localization_delivery_closed_description, time.formatTime(now + 7_200_000), time.formatTime(now + 10_800_000)),
                sheet()!!.requireView().findViewById<TextView>(R.id.tvDescription)!!.text.toString(),
            )
        }
    }
}
