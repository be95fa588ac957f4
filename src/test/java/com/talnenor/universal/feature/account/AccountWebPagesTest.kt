/*
 * Drives the app under Robolectric from the guest start to the account tab, taps the
 * terms-and-conditions entry of the account list and checks that the web-view screen loads the URL
 * held in the market config. Before launch, a collection disposition at store S101 is put in the
 * order-timing store, so the app starts with a store already settled. The list, entry and page
 * lambdas look their views up again on every call, because the primary fragment and the recycled
 * rows can change while navigation and scrolling go on. Finally each of the config's four page
 * URLs is requested over HTTP and must answer 200.
 */
package com.talnenor.universal.feature.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.ui.model.MenuItem2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.base.webview.SimpleWebViewFragment
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.feature.main.MainActivity
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account menu's web pages: an entry opens its page in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class AccountWebPagesTest : AppTest() {

    /**
     * Collects the text of every TextView in the tree, depth first with parents before children,
     * hidden views included; used to check that a row or a page shows a given label.
     */
    private fun View.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(this)
        return out
    }

    @Test
    fun `the terms entry opens the market's terms page in the web view`() {
        val store = Store(
            storeId = "S101", address = Address(address = "12 Market Road", city = "Pune"), name = "Central Market",
            sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200), minCollectionOrder = BigDecimal.ZERO,
            supportedPayment = null, tradeZoneId = null, surcharges = null, test = false, openTime = emptyList(),
            maxCashOrder = BigDecimal(5000),
        )
        // The disposition is set through the Koin-held OrderTimingStore before launch() so the
        // started activity already sees it.
        GlobalContext.get().get<OrderTimingStore>().setDisposition(Disposition.Collection(store))
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
            val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
            // The account tab is selected only once the bottom navigation is visible and has menu
            // items, so that selectedItemId has an item to match.
            waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
            bottomNavigation.selectedItemId = R.id.id_bottom_nav_account
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_account }
            // Null until AccountFragment is the navigation host's primary fragment and has a view;
            // re-evaluated on every check.
            val list = { (activity.host().childFragmentManager.primaryNavigationFragment as? AccountFragment)?.view?.findViewById<RecyclerView>(R.id.rvAccount) }
            // The adapter's data is read only after the list is attached and has at least one
            // laid-out row.
            waitUntil { list()?.isAttachedToWindow == true && list()!!.childCount > 0 }

            @Suppress("UNCHECKED_CAST")
            val items = (list()!!.adapter as ListAdapter<MenuItem2, *>).currentList
            val terms = items.filterIsInstance<MenuItem2.TermAndCondition>().single()
            // Scrolling brings the terms entry among the laid-out children; rows are then matched
            // by tag, which the test expects to be the bound MenuItem2 itself.
            list()!!.scrollToPosition(items.indexOf(terms))
            val entry = { (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.firstOrNull { it.tag == terms } }
            waitUntil { entry() != null }
            assertTrue(entry()!!.texts().contains(activity.getString(R.string.text_term_condition)))
            entry()!!.performClick()

            waitUntil { activity.host().navController.currentDestination?.id == R.id.simpleWebViewFragment }
            val page = { activity.host().childFragmentManager.primaryNavigationFragment as? SimpleWebViewFragment }
            waitUntil { page()?.view != null }
            // The !! fails the test if the market config has not been loaded; the next line's !!
            // does the same if it has no terms URL.
            val configured = GlobalContext.get().get<MarketConfigStore>().get()!!.termCondition
            assertTrue(configured!!.endsWith("/pages/terms"))
            waitUntil { shadowOf(page()!!.binding.webView).lastLoadedUrl != null }
            // The web view's last loaded URL, read from its Robolectric shadow, must equal the
            // configured URL exactly, not just end the same way.
            assertEquals(configured, shadowOf(page()!!.binding.webView).lastLoadedUrl)
            assertTrue(page()!!.view!!.texts().contains(activity.getString(R.string.text_term_condition)))
            // The backend stand-in serves the market's pages.
            val config = GlobalContext.get().get<MarketConfigStore>().get()!!
            // Terms, privacy, FAQ and nutrition URLs are each opened; the URL is the assertion
            // message, so a failing page names itself.
            listOf(config.termCondition, config.privacyUrl, config.faqs, config.nutrition).forEach { url ->
                assertEquals(url, 200, (URL(url).openConnection() as HttpURLConnection).responseCode)
            }
        }
    }
}
