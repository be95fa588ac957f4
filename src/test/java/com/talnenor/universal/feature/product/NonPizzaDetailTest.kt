/*
 * Checks that a side opened from the menu can be added to the cart with one tap on its add bar. It
 * sets a collection order at a store built in place on the shared OrderTimingStore, then launches
 * the app, opens the sides page and taps the first product card. It waits for the detail screen as
 * the host's primary navigation fragment and reaches its customise view model by reflection, then
 * checks the add bar's layout and total text. Finally it sends a raw touch to the bar and reads
 * the cart that the view model publishes.
 */
package com.talnenor.universal.feature.product

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.caltadex.ProductCustomiseViewModel
import app.store.OrderTimingStore
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.menu.nonpizza.NonPizzaDetailFragment
import com.talnenor.universal.domain.model.Cart
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The other-products job: a product's detail from the menu, added to the cart. */
@RunWith(RobolectricTestRunner::class)
class NonPizzaDetailTest : AppTest() {

    @Test
    fun `a side opened from the menu is added to the cart at its price`() {
        // The store's collection minimum is zero, while its delivery minimum of 200 is above the
        // side's 119 total checked further down.
        val store = Store(
            storeId = "S101", address = Address(address = "12 Market Road", city = "Pune"), name = "Central Market",
            sector = "IN-1", distanceMetres = null, minDeliveryOrder = BigDecimal(200), minCollectionOrder = BigDecimal.ZERO,
            supportedPayment = null, tradeZoneId = null, surcharges = null, test = false, openTime = emptyList(),
            maxCashOrder = BigDecimal(5000),
        )
        // This is set before launch(), so the activity starts with the collection disposition
        // already in the store fetched from the Koin container.
        GlobalContext.get().get<OrderTimingStore>().setDisposition(Disposition.Collection(store))
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            val page = activity.openMenuPage(2, "sides")
            val list = page.binding.rcMenu
            // Only rows holding a cardView count as products; the first such row is taken, and the
            // later name check expects it to be Garlic Bread.
            waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.cardView) != null } }
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.cardView) != null }
            row.findViewById<View>(R.id.cardView)!!.performClick()

            // The product's detail opens and shows its name
            lateinit var detail: NonPizzaDetailFragment
            // The screen is found as the host's primary navigation fragment; the wait also assigns
            // detail, and it only ends once the fragment has a view.
            waitUntil { activity.host().childFragmentManager.primaryNavigationFragment?.let { it as? NonPizzaDetailFragment }?.also { detail = it }?.view != null }
            // getDetailViewModel is the JVM getter of the fragment's view model property, called
            // by reflection with access checks turned off.
            val viewModel = NonPizzaDetailFragment::class.java.getDeclaredMethod("getDetailViewModel")
                .apply { isAccessible = true }.invoke(detail) as ProductCustomiseViewModel
            // The detail screen needs the product data loaded before it can show the product's
            // name.
            waitUntil { viewModel.productDetailLiveData.value != null }
            // Unlike the other tests' helpers, this collects every TextView, shown or hidden, in
            // depth-first order.
            fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
            waitUntil { "Garlic Bread" in texts(detail.requireView()) }

            // The add bar spans the screen's foot under the content, and reads the side's total, no deal's
            val root = detail.requireView()
            val bar = root.findViewById<ViewGroup>(R.id.vAddItemToCart)!!
            // Equal widths mean the bar spans the whole screen.
            assertEquals(root.width, bar.width)
            // A bottom equal to the root's height means the bar sits flush with the foot of the
            // screen.
            assertEquals(root.height, bar.bottom)
            val total = bar.findViewById<TextView>(R.id.tv_total_price)!!
            // The total fills in after loading, so this waits for the price before checking that
            // the text starts with Total.
            waitUntil { total.text.contains("119") }
            assertTrue(total.text.toString(), total.text.startsWith("Total"))

            // A tap on its label adds it: the whole bar is the button
            var added: Cart? = null
            viewModel.cartLiveData.observeForever { added = it }
            val label = bar.findViewById<View>(R.id.tv_button)!!
            // left and top are relative to the label's parent, so this point is the label's centre
            // in the bar's coordinates only while the label is a direct child of the bar.
            val x = label.left + label.width / 2f
            val y = label.top + label.height / 2f
            val now = SystemClock.uptimeMillis()
            // A down and an up at the same point 50 ms apart make a tap; the event is sent to the
            // bar, so whichever view takes it there must run the add.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
            waitUntil { added != null }

            // The stand-in's cart holds the garlic bread at its price
            val line = added!!.cartItems.single()
            // single() fails if the cart holds no line or more than one.
            assertEquals("S-GARLIC", line.id)
            // compareTo ignores scale, so a total of 119.00 still matches 119.
            assertEquals(0, BigDecimal(119).compareTo(added!!.totals.total))
        }
    }
}
