/*
 * Drives the order-time flow through the app's screens. A store is put into OrderTimingStore from
 * Koin before launch(). The guest button leads to home, where the chosen-store card opens an info
 * sheet, and that sheet's change-time action opens the time picker. The first test picks a later
 * slot, waits for every wheel to settle on its first entry, confirms, and reads the saved time
 * back through the same timing reference. It then picks ASAP and expects the time to be cleared.
 * The second test seeds an order time and checks how home's card words it.
 */
package com.talnenor.universal.feature.localisation

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.store.OrderTimingStore
import app.storetime.TimePickerDialogFragment
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.feature.home.HomeFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.widget.picker.wheel.CustomWheelPickerRecyclerView
import java.math.BigDecimal
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The order-time job: from home's chosen store, the time picker offers ASAP or a later slot. */
@RunWith(RobolectricTestRunner::class)
class OrderTimeTest : AppTest() {

    /**
     * Reaches the NavController through the NavHostFragment in nav_host_fragment; the cast throws
     * if that container holds any other fragment type.
     */
    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Home is looked up among the nav host's child fragments, where navigation destinations live,
     * not among the activity's own; the result is null until a HomeFragment has been added.
     */
    private fun MainActivity.home(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull { it is HomeFragment }

    /** Opens the order's info sheet from home's chosen-store card, then its time picker; each sheet shows on screen. */
    private fun Fragment.openTimePicker(): View {
        // The !! fails the test at once if home's view has no chosen-store card.
        val chosen = requireView().findViewById<View>(R.id.cvSelected)!!
        waitUntil { chosen.isShown }
        chosen.performClick()
        // Waits for the sheet's view, not just the fragment, because requireView and findViewById
        // below need an inflated view.
        waitUntil { childFragmentManager.findFragmentByTag("DispositionInformationBottomSheetDialog")?.view != null }
        val info = childFragmentManager.findFragmentByTag("DispositionInformationBottomSheetDialog")!!.requireView()
        // A sheet counts as on screen once it has height and its top (the y that
        // getLocationOnScreen writes into index 1) lies above the bottom of the root view; for
        // example, a top of 900 under a root 1920 high passes.
        waitUntil { info.height > 0 && IntArray(2).also(info::getLocationOnScreen)[1] < info.rootView.height }
        info.findViewById<View>(R.id.tvChangeTime)!!.performClick()
        // The as? keeps the wait false, instead of throwing, while the tag is missing or held by
        // another type; isAttachedToWindow turns true once the dialog's window is up.
        waitUntil { (childFragmentManager.findFragmentByTag("TimePickerDialog") as? TimePickerDialogFragment)?.view?.isAttachedToWindow == true }
        val picker = childFragmentManager.findFragmentByTag("TimePickerDialog")!!.requireView()
        // Uses the same on-screen test as the info sheet before the picker is handed back to the
        // caller.
        waitUntil { picker.height > 0 && IntArray(2).also(picker::getLocationOnScreen)[1] < picker.rootView.height }
        return picker
    }

    @Test
    fun `a later slot chosen in the time picker becomes the order time`() {
        // A collection store with no opening times; the test later checks only its storeId.
        val store = Store(
            storeId = "S101", address = Address(address = "12 Market Road", city = "Pune"), name = "Central Market",
            sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200), minCollectionOrder = BigDecimal.ZERO,
            supportedPayment = null, tradeZoneId = null, surcharges = null, test = false, openTime = emptyList(),
            maxCashOrder = BigDecimal(5000),
        )
        // Both the seeding and every later read go through this one timing reference.
        val timing = GlobalContext.get().get<OrderTimingStore>()
        timing.setDisposition(Disposition.Collection(store))

        // The use block closes the controller when the block ends, even when an assertion fails.
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            // Waits for both the home destination and home's view, since openTimePicker calls
            // requireView on home.
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home && activity.home()?.view != null }

            val home = activity.home()!!
            val picker = home.openTimePicker()
            val hours = picker.findViewById<RecyclerView>(R.id.viewChangeHour)!!
            // The later-slot option is clicked only once it is enabled and the hour wheel has
            // items, so there is a slot to land on.
            waitUntil { picker.findViewById<View>(R.id.rdFuture)!!.isEnabled && (hours.adapter?.itemCount ?: 0) > 0 }
            picker.findViewById<View>(R.id.rdFuture)!!.performClick()
            // Each wheel shows the slot it holds, the first, between its lines.
            listOf(R.id.viewChangeDate, R.id.viewChangeHour, R.id.viewChangeMin).map { picker.findViewById<CustomWheelPickerRecyclerView>(it)!! }.forEach { wheel ->
                waitUntil {
                    (0 until wheel.childCount).map(wheel::getChildAt).any {
                        // A row counts as selected when its top is above middleRect's vertical
                        // centre and its bottom is below it; for example, with a centre y of 150,
                        // position 0 spanning 120 to 180 passes.
                        wheel.getChildAdapterPosition(it) == 0 && it.top < wheel.middleRect.centerY() && it.bottom > wheel.middleRect.centerY()
                    }
                }
            }
            picker.findViewById<View>(R.id.btnSelectTimeslot)!!.performClick()

            // Waits for the picker's write to reach the timing store before asserting.
            waitUntil { timing.get()?.orderTime != null }
            // The first later slot is at least the store's preparation time (25 min) from now.
            assertTrue(timing.get()!!.orderTime!!.time >= System.currentTimeMillis() + 25 * 60_000L - 60_000L)
            // Choosing a time leaves the store of the disposition unchanged.
            assertEquals("S101", timing.get()?.store?.storeId)

            // ASAP chosen again is saved as ASAP (no order time), not as the earliest slot.
            val again = home.openTimePicker()
            // The ASAP option is clicked only once it is enabled in the reopened picker.
            waitUntil { again.findViewById<View>(R.id.rdAsap)!!.isEnabled }
            again.findViewById<View>(R.id.rdAsap)!!.performClick()
            again.findViewById<View>(R.id.btnSelectTimeslot)!!.performClick()
            // A null orderTime is how ASAP is stored.
            waitUntil { timing.get()?.orderTime == null }
        }
    }

    @Test
    fun `an afternoon order time days ahead shows on home's card on the 24-hour clock`() {
        // The time is fixed at 14:05:00 three days ahead in Asia/Kolkata; seconds and nanos are
        // zeroed so the epoch-millis value formats back to exactly 14:05.
        val time = ZonedDateTime.now(ZoneId.of("Asia/Kolkata")).plusDays(3).withHour(14).withMinute(5).withSecond(0).withNano(0)
        chooseStore()
        val timing = GlobalContext.get().get<OrderTimingStore>()
        // OrderTime is built from epoch milliseconds plus the zone id, both taken from the same
        // ZonedDateTime.
        timing.setOrderTime(OrderTime(time.toInstant().toEpochMilli(), time.zone.id))

        launch().use { controller ->
            val activity = controller.get() as MainActivity
            activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
            waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home && activity.home()?.view != null }

            // The lateinit lets the wait capture the TextView it found, for the assertion after
            // it.
            lateinit var type: TextView
            waitUntil { activity.home()!!.view?.findViewById<TextView>(R.id.tvType)?.also { type = it }?.text?.isNotEmpty() == true }
            // The expected date is formatted as dd/MM/yyyy from the ZonedDateTime in its own zone,
            // followed by the 24-hour 14:05.
            assertEquals("Collection at ${time.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))} 14:05 from", type.text.toString())
        }
    }
}
