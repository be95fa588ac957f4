package com.talnenor.universal.feature.localisation

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.splash.SplashNavigator
import app.store.OrderTimingStore
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.InMemoryPlacesClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.feature.localization.collection.CollectionMapFragment
import com.talnenor.universal.feature.localization.delivery.DeliveryMapFragment
import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.widget.CustomDispositionView
import com.talnenor.universal.widget.textfield.CustomSearchTextField
import com.talnenor.universal.widget.textfield.CustomTextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The delivery job, as a new user: delivery from home's disposition view, then the search screen,
 * where typing lists the matching addresses (from the backend stand-in's geocoding); picking one
 * looks up the store delivering there. Delivery from the disposition sheet opens the delivery map,
 * whose address search (Places) shows the picked address and sets delivery on confirming.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryTest : AppTest() {

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun MainActivity.search(): DeliverySearchZipcodeFragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull { it is DeliverySearchZipcodeFragment } as DeliverySearchZipcodeFragment?

    /** Chooses delivery on home, types the text and picks the first address listed. */
    private fun MainActivity.pickAddress(text: String, expected: String): DeliverySearchZipcodeFragment {
        // A guest with no store chosen yet stays on the start screen with the bottom navigation
        // (the start's OnboardingNavigator); home is entered as the splash navigator does it.
        findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
        GlobalContext.get().get<SplashNavigator>().navigateToHome()
        waitUntil { navController().currentDestination?.id == R.id.id_destination_home }
        // Home's own disposition view: once home binds it, its delivery button opens the search screen.
        lateinit var dispositionView: CustomDispositionView
        waitUntil { current()?.view?.findViewById<CustomDispositionView>(R.id.dispositionView)?.also { dispositionView = it }?.onClickDelivery != null }
        assertEquals(getString(R.string.localization_delivery), dispositionView.findViewById<TextView>(R.id.tvDelivery)!!.text.toString())
        assertEquals(getString(R.string.localization_collection), dispositionView.findViewById<TextView>(R.id.tvCollection)!!.text.toString())
        dispositionView.findViewById<View>(R.id.cvDelivery)!!.performClick()
        waitUntil { navController().currentDestination?.id == R.id.deliverySearchZipcodeFragment && search()?.view != null }
        val search = search()!!
        // An empty field searches nothing: Search is off until something is typed.
        assertFalse(search.requireView().findViewById<View>(R.id.actionView)!!.isEnabled)
        assertEquals(getString(R.string.delivery_search_zipcode_hint), search.requireView().findViewById<TextView>(R.id.etInput)!!.hint.toString())
        search.requireView().findViewById<CustomTextField>(R.id.vSearchZipcode)!!.setText(text)
        val list = search.requireView().findViewById<RecyclerView>(R.id.rcSavedAddressResult)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.row(0)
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
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_menu }
            // The bar marks the menu, and its Home goes back home, whose card tells the ASAP delivery.
            val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
            assertEquals(R.id.id_bottom_nav_menu, bottomNavigation.selectedItemId)
            bottomNavigation.selectedItemId = R.id.id_bottom_nav_home
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home && activity.current()?.view != null }
            lateinit var type: TextView
            waitUntil { activity.current()?.view?.findViewById<TextView>(R.id.tvType)?.also { type = it }?.text?.isNotEmpty() == true }
            assertEquals("Delivery at ASAP to", type.text.toString())
        }
    }

    @Test
    fun `an address no store delivers to shows the not-available sheet and suggests pick-up nearby`() {
        val timing = GlobalContext.get().get<OrderTimingStore>()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val search = activity.pickAddress("411005", "7 Fergusson College Road")

            // The sheet comes first; once it finds the nearest store open for collection it
            // hands over to the pick-up suggestion (at once, maybe, so the sheet is heard of as it is added).
            var sheetShown = false
            search.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    sheetShown = sheetShown || f is DeliveryNotAvailableBottomSheet
                }
            }, false)
            waitUntil { search.childFragmentManager.findFragmentByTag("suggest_pickup_dialog")?.view != null }
            assertTrue(sheetShown)
            val suggestion = search.childFragmentManager.findFragmentByTag("suggest_pickup_dialog")!!.requireView()
            assertEquals(
                activity.getString(R.string.localization_delivery_choose_nearby_store),
                suggestion.findViewById<TextView>(R.id.tvErrorMsg)!!.text.toString(),
            )
            assertTrue(suggestion.findViewById<TextView>(R.id.tvClosestStore)!!.text.toString().contains("km"))
            assertNull(timing.get())
            // Its buttons have words; switching to takeaway lists the stores near that address.
            assertEquals("Cancel", suggestion.findViewById<TextView>(R.id.btnNegative)!!.text.toString())
            val takeaway = suggestion.findViewById<TextView>(R.id.btnPositive)!!
            assertEquals("Switch to Takeaway", takeaway.text.toString())
            takeaway.performClick()
            assertEquals("Switch to Takeaway", FirebaseAnalytics.getInstance(activity).loggedEvents.last { it.name == "disposition_switch" }.params.getString("cta"))
            waitUntil { (activity.current() as? CollectionMapFragment)?.view != null }
            val stores = activity.current()!!.requireView().findViewById<RecyclerView>(R.id.rcNearByOutlet)!!
            waitUntil { (stores.adapter?.itemCount ?: 0) > 0 }
            assertEquals("Central Market", stores.row(0).findViewById<TextView>(R.id.tvOutletName)!!.text.toString())
        }
    }

    @Test
    fun `Marine Drive, where no store delivers, shows the not-available sheet on screen with its close button and no progress left`() {
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val search = activity.pickAddress("400020", "3 Marine Drive")

            val sheet = { search.childFragmentManager.findFragmentByTag("delivery_not_available_dialog") as? DeliveryNotAvailableBottomSheet }
            waitUntil { sheet()?.view?.isAttachedToWindow == true }
            val view = sheet()!!.requireView()
            waitUntil { view.height > 0 && IntArray(2).also(view::getLocationOnScreen)[1] < view.rootView.height }
            assertEquals(activity.getString(R.string.close), view.findViewById<TextView>(R.id.btnClose)!!.text.toString())
            // Once its nearby stores are looked up (or none are to be), the progress bar goes.
            waitUntil { !view.findViewById<View>(R.id.progressBar)!!.isShown }
        }
    }

    /**
     * As a guest from home, opens the delivery map from the disposition sheet, picks the first
     * address found for [search], waits for the sheet to show it as [shown] with its store found,
     * and confirms it.
     */
    private fun pickOnDeliveryMap(activity: MainActivity, search: String, shown: String) {
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
        activity.openDispositionSheet()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet")!!
            .requireView().findViewById<View>(R.id.cvDelivery)!!.performClick()
        waitUntil { (activity.current() as? DeliveryMapFragment)?.view != null }
        val map = activity.current()!!.requireView()

        map.findViewById<CustomSearchTextField>(R.id.searchAddress)!!.setText(search)
        val addresses = map.findViewById<RecyclerView>(R.id.rcAddressResult)!!
        waitUntil { (addresses.adapter?.itemCount ?: 0) > 0 }
        addresses.row(0).performClick()
        val confirm = map.findViewById<View>(R.id.btnStartMyOrder)!!
        waitUntil { map.findViewById<CustomSearchTextField>(R.id.searchAddress)!!.getString() == shown && confirm.isEnabled }
        confirm.performClick()
    }

    @Test
    fun `an address picked on the delivery map from the disposition sheet becomes the delivery with its store`() {
        // Places' autocomplete answers from the catalogue the stand-in ships with, where an area finds its address.
        Places.deinitialize()
        val timing = GlobalContext.get().get<OrderTimingStore>()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            pickOnDeliveryMap(activity, "Koregaon Park", "Koregaon Park, Pune, 411001")

            waitUntil { timing.get() is Disposition.Delivery }
            val delivery = timing.get() as Disposition.Delivery
            assertEquals("S101", delivery.store?.storeId)
            assertEquals("North Main Road", delivery.address.street)
            assertEquals("411001", delivery.address.postCode)
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_menu }
        }
    }

    @Test
    fun `an area with no postcode picked on the delivery map takes the postcode of where it lies`() {
        // Places knows Bund Garden as an area of Pune, with no postcode of its own.
        Places.deinitialize()
        InMemoryPlacesClient.addPlace(
            Place.builder().setId("place-bund-garden").setName("Bund Garden").setAddress("Bund Garden, Pune, Maharashtra, India")
                .setLatLng(LatLng(18.5386, 73.8845))
                .setAddressComponents(AddressComponents.newInstance(listOf(
                    AddressComponent.builder("Bund Garden", listOf("sublocality_level_1")).build(),
                    AddressComponent.builder("Pune", listOf("locality")).build(),
                    AddressComponent.builder("Maharashtra", listOf("administrative_area_level_1")).build(),
                    AddressComponent.builder("India", listOf("country")).setShortName("IN").build(),
                )))
                .build()
        )
        val timing = GlobalContext.get().get<OrderTimingStore>()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            pickOnDeliveryMap(activity, "Bund Garden", "Bund Garden, Pune")

            waitUntil { timing.get() is Disposition.Delivery }
            val address = (timing.get() as Disposition.Delivery).address
            assertEquals(listOf("411001", "Maharashtra", "India", "Pune"), listOf(address.postCode, address.state, address.country, address.city))
        }
    }
}
