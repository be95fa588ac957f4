/*
 * Walks through the menu tab: the category strip, the product page of each category, a product's
 * detail screen, the basket bar and the cart. Every text check goes through texts(), so the
 * results depend on view order and on which list rows are currently attached. Some tests call
 * chooseStore() first, while others launch with no store chosen. One test removes products from
 * the backend data before serve(). Pages are opened by index together with a page name.
 */
package com.talnenor.universal.feature.menu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.main.MainActivity
import com.talnenor.universal.feature.menu.MenuFragment
import com.talnenor.universal.feature.menu.nonpizza.NonPizzaDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonParser
import java.io.File
import backend.BackendServer

/** The menu job: the menu tab's categories and each category's products. */
@RunWith(RobolectricTestRunner::class)
class MenuTest : AppTest() {

    /**
     * Collects texts depth-first in child order; a TextView adds its text only when isShown
     * (itself and every ancestor visible) and non-empty, and any other leaf view adds nothing. For
     * example, a row with a shown "Cola" and a hidden price gives ["Cola"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the menu tab shows the categories, and a category's page its products with their prices`() {
        chooseStore()
        launch().use { controller ->
            val menu = (controller.get() as MainActivity).openMenu()
            val tabs = menu.binding.rvCategories
            // Exactly six categories are expected before the strip is read.
            waitUntil { (tabs.adapter?.itemCount ?: 0) == 6 }
            // The categories of the app's category config, the catalogue's, in their order
            assertEquals(listOf("Deals", "Pizzas", "Sides", "Drinks", "Desserts", "Dips"), (0 until 6).flatMap { i ->
                tabs.scrollToPosition(i)
                // Each tab is scrolled into view so its view holder exists; each tab must give
                // exactly one text for the flattened list to match the six names.
                waitUntil { tabs.findViewHolderForAdapterPosition(i) != null }
                texts(tabs.findViewHolderForAdapterPosition(i)!!.itemView)
            })

            // The pizzas the stand-in serves for the store's sector, each with its price
            val list = menu.showPage(1, "pizzas").binding.rcMenu
            // Waits for the page's rows to load before taking a snapshot of its texts.
            waitUntil { texts(list).any { it.contains("Margherita") } }
            val shown = texts(list)
            assertTrue(shown.any { it.contains("Margherita") })
            assertTrue(shown.any { it.contains("Pepperoni") })
            // Only the price digits are checked here, not a currency symbol.
            assertTrue(shown.any { it.contains("249") })
            assertTrue(shown.any { it.contains("329") })

            // A drink is on the menu too; added from its screen, the menu shows again with its pages
            val drinks = menu.showPage(3, "drinks").binding.rcMenu
            // Waits for the drink's row before clicking the first card in view.
            waitUntil { texts(drinks).any { it.contains("Cola") } }
            (0 until drinks.childCount).map { drinks.getChildAt(it) }.first { it.findViewById<View>(R.id.cardView) != null }
                .findViewById<View>(R.id.cardView)!!.performClick()
            val activity = controller.get() as MainActivity
            // Waits for both the detail fragment and its view, since requireView follows.
            waitUntil { activity.current() is NonPizzaDetailFragment && activity.current()!!.view != null }
            val bar = activity.current()!!.requireView().findViewById<View>(R.id.vAddItemToCart)!!
            // The add button is clicked only once it is enabled.
            waitUntil { bar.findViewById<View>(R.id.tv_button)!!.isEnabled }
            bar.performClick()
            waitUntil { activity.current() is MenuFragment }
            // The MenuFragment is read again here, not reused from the earlier reference.
            val again = activity.current() as MenuFragment
            // The pager must hold all six pages again, with the category strip shown.
            waitUntil { (again.binding.viewPager.adapter?.itemCount ?: 0) == 6 && again.binding.rvCategories.isShown }
            waitUntil { texts(again.binding.viewPager).any { it.contains("Cola") } }

            // Its basket bar names its button and opens the cart
            val basket = again.binding.viewBasket
            waitUntil { basket.isShown }
            val viewCart = basket.findViewById<TextView>(R.id.tv_button)!!
            // The basket bar's button text must read "View cart".
            assertEquals("View cart", viewCart.text.toString())
            assertTrue(viewCart.isEnabled)
            viewCart.performClick()
            waitUntil { activity.current() is CartFragment }
        }
    }

    @Test
    fun `with no store chosen, the menu shows the market's default store, its prices in the market's currency`() {
        launch().use { controller ->
            val menu = (controller.get() as MainActivity).openMenu()
            val list = menu.showPage(1, "pizzas").binding.rcMenu
            waitUntil { texts(list).any { it.contains("Margherita") } }
            // The message argument prints the shown texts when the assertion fails; "₹249" checks
            // for the currency symbol as well as the amount.
            assertTrue(texts(list).toString(), texts(list).any { it.contains("₹249") })

            // The deals page lists the vouchers with no price, and the deals with theirs
            val deals = menu.showPage(0, "deals").binding.rcMenu
            waitUntil { texts(deals).any { it.contains("Duo Deal") } }
            // Scrolling down 4000 pixels brings later rows into the attached children that texts()
            // reads.
            deals.scrollBy(0, 4000)
            waitUntil { texts(deals).any { it.contains("20% off") } }
            // No shown text may be just "From" after trimming.
            assertTrue(texts(deals).toString(), texts(deals).none { it.trim() == "From" })
        }
    }

    @Test
    fun `a deal card tapped with no store chosen yet opens the delivery or collection choice`() {
        launch().use { controller ->
            val page = (controller.get() as MainActivity).openMenuPage(0, "deals")
            val list = page.binding.rcMenu
            waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.cardView) != null } }
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.cardView) != null }
                .findViewById<View>(R.id.cardView)!!.performClick()

            // The choice sheet is looked for in the page fragment's child manager.
            waitUntil { page.childFragmentManager.findFragmentByTag("disposition_selector_bottom_sheet")?.view != null }
        }
    }

    @Test
    fun `a category the stand-in has no products for shows an empty page`() {
        val data = backendData()
        val products = data.getAsJsonArray("products")
        // Removes every product whose "category" is "sides"; a product without that key makes
        // get(...) return null and asString throw.
        products.removeAll { it.asJsonObject.get("category").asString == "sides" }
        serve(data)
        chooseStore()
        launch().use { controller ->
            val menu = (controller.get() as MainActivity).openMenu()
            waitUntil { (menu.binding.rvCategories.adapter?.itemCount ?: 0) == 6 }

            val list = menu.showPage(2, "sides").binding.rcMenu
            // No product rows: only the vegetarian filter and the nutrition footer of the page (its
            // text comes with the market config, which the page may still be loading)
            val expected = listOf("Vegetarian only", "An adult needs around 2000 kcal a day.")
            // Waits for an exact match, because the footer text can arrive after the rows.
            waitUntil { texts(list) == expected }
            assertEquals(expected, texts(list))
            // The empty page's list is still visible.
            assertTrue(list.isVisible)
        }
    }

    @Test
    fun `a product added with its card's add button leaves no loading shown`() {
        chooseStore()
        launch().use { controller ->
            val menu = (controller.get() as MainActivity).openMenu()
            val page = menu.showPage(3, "drinks")
            val list = page.binding.rcMenu
            // Waits until some attached row shows its add button, then clicks the first such row.
            waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.clAdd)?.isShown == true } }
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.clAdd)?.isShown == true }
                .findViewById<View>(R.id.clAdd)!!.performClick()

            // Added, the basket bar shows, and the loading shown while adding is gone
            waitUntil { menu.binding.viewBasket.isShown }
            // assertEquals with false also fails when loadingState holds null.
            assertEquals(false, page.menuViewModel.loadingState.value)
            // No showing dialog may contain the ivLoading view.
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.ivLoading) != null })
        }
    }
}
