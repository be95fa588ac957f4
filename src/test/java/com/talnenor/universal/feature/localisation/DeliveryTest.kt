package com.talnenor.universal.feature.localisation

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.splash.SplashNavigator
import app.store.OrderTimingStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.widget.textfield.CustomTextField
import dialogs.DispositionSelectorSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The delivery job, as a new user: delivery from the disposition sheet, then the search screen,
 * where typing lists the matching addresses (from the backend stand-in's geocoding); picking one
 * looks up the store delivering there.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest : AppTest() {

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun MainActivity.search(): DeliverySearchZipcodeFragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull { it is DeliverySearchZipcodeFragment } as DeliverySearchZipcodeFragment?

    /** Chooses delivery in the disposition sheet, types the text and picks the first address listed. */
    private fun MainActivity.pickAddress(text: String, expected: String): DeliverySearchZipcodeFragment {
        // A guest with no store chosen yet stays on the start screen with the bottom navigation
        // (the start's OnboardingNavigator); home is entered as the splash navigator does it.
        findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
        GlobalContext.get().get<SplashNavigator>().navigateToHome()
        waitUntil { navController().currentDestination?.id == R.id.id_destination_home }
        openDispositionSheet()
        waitUntil { supportFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet")?.view != null }
        (supportFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet") as DispositionSelectorSheet)
            .requireView().findViewById<View>(R.id.cvDelivery)!!.performClick()

        // The sheet closes on the choice, and the search screen opens.
        waitUntil {
            navController().currentDestination?.id == R.id.deliverySearchZipcodeFragment && search()?.view != null &&
                supportFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet") == null
        }
        val search = search()!!
        search.requireView().findViewById<CustomTextField>(R.id.vSearchZipcode)!!.setText(text)
        val list = search.requireView().findViewById<RecyclerView>(R.id.rcSavedAddressResult)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(0) != null
        }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(expected, row.findViewById<TextView>(R.id.tvAddress)!!.text.toString())
        row.performClick()
        return search
    }

    @Test
    fun `a street typed in the delivery search gives its address, whose store becomes the delivery`() {
        val timing = GlobalContext.get().get<OrderTimingStore>()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.pickAddress("north main", "15 North Main Road")

            waitUntil { timing.get() is Disposition.Delivery }
            val delivery = timing.get() as Disposition.Delivery
            assertEquals("S101", delivery.store?.storeId)
            assertEquals("15 North Main Road", delivery.address.address)
            assertEquals("411001", delivery.address.postCode)
            // ASAP: the order goes on at the menu.
            assertNull(delivery.orderTime)
            waitUntil { activity.navController().currentDestination?.id != R.id.deliverySearchZipcodeFragment }
        }
    }

    @Test
    fun `an address no store delivers to shows the not-available sheet and suggests pick-up nearby`() {
        val timing = GlobalContext.get().get<OrderTimingStore>()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val search = activity.pickAddress("411005", "7 Fergusson College Road")

            // The sheet comes first; once it finds the nearest store open for collection it
            // hands over to the pick-up suggestion.
            var sheetShown = false
            waitUntil {
                sheetShown = sheetShown ||
                    search.childFragmentManager.findFragmentByTag("delivery_not_available_dialog") is DeliveryNotAvailableBottomSheet
                search.childFragmentManager.findFragmentByTag("suggest_pickup_dialog")?.view != null
            }
            assertTrue(sheetShown)
            val suggestion = search.childFragmentManager.findFragmentByTag("suggest_pickup_dialog")!!.requireView()
            assertEquals(
                activity.getString(R.string.localization_delivery_choose_nearby_store),
                suggestion.findViewById<TextView>(R.id.tvErrorMsg)!!.text.toString(),
            )
            assertTrue(suggestion.findViewById<TextView>(R.id.tvClosestStore)!!.text.toString().contains("km"))
            assertNull(timing.get())
        }
    }
}
