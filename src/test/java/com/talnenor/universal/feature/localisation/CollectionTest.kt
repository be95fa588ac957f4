package com.talnenor.universal.feature.localisation

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.localisation2.LocalisationRepository
import app.store.OrderTimingStore
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.feature.localization.collection.CollectionMapFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.widget.textfield.CustomSearchTextField
import data.prefs.DispositionStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import backend.BackendServer
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Test
import com.google.android.libraries.places.api.Places
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The collection job, as a new user: collection from the disposition sheet opens the collection
 * map; a place typed in its search lists the stores near it (from the backend stand-in), and the
 * store chosen becomes the collection store.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionTest : AppTest() {

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun MainActivity.collectionMap(): CollectionMapFragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull { it is CollectionMapFragment } as CollectionMapFragment?

    /** From the start to the collection map, where [place] is searched and its first address picked. */
    private fun MainActivity.storesNear(place: String): Pair<CollectionMapFragment, RecyclerView> {
        findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { navController().currentDestination?.id == R.id.id_destination_home }
        // A second request right after the first shows no second sheet.
        openDispositionSheet()
        openDispositionSheet()
        waitUntil { supportFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet")?.view != null }
        assertEquals(1, supportFragmentManager.fragments.count { it.tag == "disposition_selector_bottom_sheet" })
        supportFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet")!!
            .requireView().findViewById<View>(R.id.cvCollection)!!.performClick()
        waitUntil { collectionMap()?.view != null }
        // The choice closes the sheet.
        waitUntil { supportFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet") == null }
        val map = collectionMap()!!

        map.requireView().findViewById<CustomSearchTextField>(R.id.searchAddress)!!.setText(place)
        val addresses = map.requireView().findViewById<RecyclerView>(R.id.rcAddressResult)!!
        waitUntil { (addresses.adapter?.itemCount ?: 0) > 0 }
        addresses.row(0).performClick()

        val stores = map.requireView().findViewById<RecyclerView>(R.id.rcNearByOutlet)!!
        waitUntil { (stores.adapter?.itemCount ?: 0) > 0 }
        return map to stores
    }

    /**
     * Places' autocomplete answers from the catalogue the stand-in ships with, which holds the
     * address the user types; Places starts uninitialised, as in a new process.
     */
    @Before
    fun places() {
        Places.deinitialize()
    }

    @Test
    fun `a place searched on the collection map lists its nearby stores, and the one chosen becomes the collection store`() {
        val timing = GlobalContext.get().get<OrderTimingStore>()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val (map, stores) = activity.storesNear("laxmi road")

            assertEquals(1, stores.adapter!!.itemCount)
            val row = stores.row(0)
            assertEquals("Central Market", row.findViewById<TextView>(R.id.tvOutletName)!!.text.toString())
            assertEquals("0.5km", row.findViewById<TextView>(R.id.tvDistance)!!.text.toString())
            assertEquals("12 Market Road", row.findViewById<TextView>(R.id.tvOutletLocation)!!.text.toString())
            row.performClick()
            assertEquals("Start my order", map.requireView().findViewById<TextView>(R.id.btnStartMyOrder)!!.text.toString())
            map.requireView().findViewById<View>(R.id.btnStartMyOrder)!!.performClick()

            waitUntil { timing.get() is Disposition.Collection }
            assertEquals("S101", timing.get()!!.store?.storeId)
            // The map closes, and the order goes on at the menu.
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_menu }
        }
    }

    @Test
    fun `a collection chosen on the map after a delivery is still the order after a restart`() {
        val timing = GlobalContext.get().get<OrderTimingStore>()
        chooseStore()
        val store = timing.get()!!.store!!
        timing.setDisposition(Disposition.Delivery(Address(address = "15 North Main Road", postCode = "411001", city = "Pune"), store))
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val (map, stores) = activity.storesNear("laxmi road")
            stores.row(0).performClick()
            map.requireView().findViewById<View>(R.id.btnStartMyOrder)!!.performClick()
            waitUntil { timing.get() is Disposition.Collection }
        }

        val restored = GlobalContext.get().get<DispositionStore>().get()
        assertTrue("restored $restored", restored is Disposition.Collection)
        assertEquals("S101", restored!!.store?.storeId)
    }

    @Test
    fun `the stores of one city and then of another are each that city's own`() {
        val repository = GlobalContext.get().get<LocalisationRepository>()
        val stores = { city: String -> runBlocking { repository.getStoresByCity(city).first().getOrThrow().map { it.storeId } } }

        assertEquals(listOf("S101", "S102"), stores("Pune"))
        assertEquals(listOf("S201"), stores("Mumbai"))
    }

    @Test
    fun `a store closed now, chosen on the collection map, says so and offers only a later time`() {
        // Central Market is closed now and opens later for an hour (in its time zone): in two hours,
        // or at one at night when that hour would pass midnight.
        val data = backendData()
        val now = LocalTime.now(ZoneId.of("Asia/Kolkata"))
        val opens = now.plusHours(2).withSecond(0).withNano(0)
            .takeIf { it.isAfter(now) && it.plusHours(1).isAfter(it) } ?: LocalTime.of(1, 0)
        data.getAsJsonArray("stores")[0].asJsonObject.apply {
            addProperty("opens", opens.toString())
            addProperty("closes", opens.plusHours(1).toString())
        }
        serve(data)

        val timing = GlobalContext.get().get<OrderTimingStore>()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val (map, stores) = activity.storesNear("laxmi road")
            stores.row(0).performClick()
            map.requireView().findViewById<View>(R.id.btnStartMyOrder)!!.performClick()

            waitUntil { map.childFragmentManager.findFragmentByTag("TimePickerDialog")?.view != null }
            val picker = map.childFragmentManager.findFragmentByTag("TimePickerDialog")!!.requireView()
            // Once the store's times are loaded: ASAP is off, a later time is offered, and the
            // picker says the store is closed now.
            waitUntil {
                picker.findViewById<View>(R.id.rdFuture)!!.isEnabled && !picker.findViewById<View>(R.id.rdAsap)!!.isEnabled &&
                    texts(picker).any { it.startsWith("Central Market is not taking orders now") }
            }
            // The store's hours read in its zone, as the wheels do, whatever the device's zone.
            assertTrue(texts(picker).toString(), texts(picker).any { it.endsWith("Opening hours: $opens to ${opens.plusHours(1)}.") })
            assertNull(timing.get())
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
