package com.talnenor.universal.feature.notifications

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.store.FlagStore
import app.ui.model.MenuItem2
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.feature.account.AccountFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import transaction.OrderTransactionStorage

/**
 * In-app update and review through Play's libraries. The Robolectric device has no official Play
 * Store, so Play answers each request that its flow is not available (as on a device without Play),
 * and the app goes on as it sets out for that case.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateReviewTest : AppTest() {

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun playCoreLogs() = ShadowLog.getLogsForTag("PlayCore").map { it.msg }

    @Before
    fun storeChosen() = chooseStore()

    private fun serve(change: (JsonObject) -> Unit) {
        val data = backendData()
        change(data.getAsJsonObject("featureConfig"))
        serve(data)
    }

    @Test
    fun `a newer version is checked with Play's app update, and without its flow the app offers the update itself`() {
        serve { config ->
            config.getAsJsonObject("app_update").add("IN", JsonObject().apply {
                addProperty("app.android.force_update", false)
                addProperty("app.android.version_code", Int.MAX_VALUE)
            })
        }

        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()

            val sheet = { activity.supportFragmentManager.findFragmentByTag("CustomForceInAppUpdateDialog")?.view }
            waitUntil { sheet() != null }
            // Play's update manager was asked, and answered that its in-app update is not available (-9).
            assertTrue(playCoreLogs().toString(), playCoreLogs().any { it.contains("AppUpdateService : onError(-9)") })

            // A flexible update can be put off: "No thanks" closes the sheet and home goes on.
            val noThanks = sheet()!!.findViewById<View>(R.id.btnNoThanks)!!
            assertTrue(noThanks.isVisible)
            // The sheet says why, and its button has its word.
            assertTrue(sheet()!!.findViewById<TextView>(R.id.tvUpdateTitle)!!.isShown)
            assertEquals(activity.getString(R.string.text_in_app_update_force_message), sheet()!!.findViewById<TextView>(R.id.tvUpdateMessage)!!.text.toString())
            assertEquals(activity.getString(R.string.text_in_app_update_no_thanks), (noThanks as TextView).text.toString())
            noThanks.performClick()
            waitUntil { activity.supportFragmentManager.findFragmentByTag("CustomForceInAppUpdateDialog") == null }
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
        }
    }

    @Test
    fun `after the configured number of orders, tracking the order asks Play for the review, then shows the order`() {
        serve { config ->
            config.getAsJsonObject("market").getAsJsonObject("IN").addProperty("apprating.display.after", 1)
        }
        val koin = GlobalContext.get()
        // What placing an order leaves: its transaction, and the order count one up.
        koin.get<OrderTransactionStorage>().saveTransactionId("TX-REVIEW-1")
        koin.get<FlagStore>().toggle()

        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.id_bottom_nav_account
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_account }
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val list = { (host.childFragmentManager.primaryNavigationFragment as? AccountFragment)?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
            waitUntil { list()?.isAttachedToWindow == true && list()!!.childCount > 0 }
            @Suppress("UNCHECKED_CAST")
            val position = (list()!!.adapter as ListAdapter<MenuItem2, *>).currentList.indexOfFirst { it is MenuItem2.TrackerOrder }
            list()!!.scrollToPosition(position)
            waitUntil { list()!!.findViewHolderForAdapterPosition(position) != null }
            list()!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

            waitUntil { activity.navController().currentDestination?.id == R.id.trackOrderFragment }
            // Play's review manager was asked for the review flow, and answered it has none here.
            waitUntil { playCoreLogs().any { it.contains("ReviewService : Play Store app is either not installed") } }
            val webView = { (host.childFragmentManager.primaryNavigationFragment as? TrackOrderFragment)?.view?.findViewById<WebView>(R.id.webView) }
            waitUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
            assertEquals("http://127.0.0.1:${port()}/order/ordersummary?transactionId=TX-REVIEW-1", shadowOf(webView()!!).lastLoadedUrl)
            // The review is asked once for this order count.
            assertEquals(false, koin.get<FlagStore>().isEnabled())
        }
    }
}
