/*
 * Runs the cart screen under Robolectric: each test chooses a store, launches the app, continues
 * as a guest to home, adds products through AddMenuItemUseCase and opens the cart through
 * AccountNavigator. Assertions read row types (order items, price rows, totals) from the adapter's
 * currentList and texts, colours and positions from the laid-out views. Expected prices are built
 * with the program's PriceFormatter, so they follow whatever format the screen uses. The order of
 * steps matters: the cart is filled before it is opened, and rows are read only once a
 * TotalPriceItem or OrderListItem has arrived.
 */
package com.talnenor.universal.feature.cart

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.account3.AccountNavigator
import app.ui.model.ListItem
import cart.usecase.AddMenuItemUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.feature.main.MainActivity
import dialogs.UpdateCartItemFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pricing.PriceFormatter

/** The cart job: the cart tab lists what was added, with the totals the backend computes. */
@RunWith(RobolectricTestRunner::class)
class CartTest : AppTest() {

    /**
     * Nav controller of the activity's NavHostFragment; the cast throws if the container holds any
     * other fragment.
     */
    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** From the start to home as a guest. */
    private fun goHome(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
        // Home counts as ready only once the bottom navigation is visible and has menu items.
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
    }

    /** Adds a product of the catalogue through the program's add-to-cart use case. */
    private fun add(activity: MainActivity, id: String, type: String): Cart {
        // The use case answers through a callback rather than a return value, so its result is
        // captured here and waited for.
        var result: Result<Cart>? = null
        GlobalContext.get().get<AddMenuItemUseCase>()
            .invoke(activity.lifecycleScope, AddMenuItemUseCase.Params(ProductItemSelect(id = id, type = type, option = null))) { result = it }
        waitUntil { result != null }
        // getOrThrow turns a failed add into a test failure carrying the use case's exception.
        return result!!.getOrThrow()
    }

    /** The cart screen the activity's navigation host shows, if it shows the cart. */
    private fun MainActivity.cart() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as? CartFragment

    /** Opens the cart through the program's navigator and waits for its list. */
    private fun openCart(activity: MainActivity): CartFragment {
        GlobalContext.get().get<AccountNavigator>().navigateToCart()
        waitUntil { activity.navController().currentDestination?.id == R.id.cartFragment }
        // A lambda, so each check looks up the primary fragment again as the navigation moves.
        val cart = { activity.cart() }
        // The fragment is handed back only once its list is attached and has at least one row.
        waitUntil { cart()?.view?.findViewById<RecyclerView>(R.id.rvCart)?.let { it.isAttachedToWindow && it.childCount > 0 } == true }
        return cart()!!
    }

    /** The texts the view shows. */
    private fun View.texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Only TextViews for which isShown is true count, so a hidden view, or one under a
            // hidden parent, adds no text.
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(this)
        return out
    }

    /**
     * The list last submitted to the cart's adapter, which the tests poll for row types.
     */
    private fun CartFragment.rows() = adapter.currentList

    /**
     * Formats an amount with the program's own formatter, so the expected string matches what the
     * screen renders.
     */
    private fun price(value: BigDecimal) = GlobalContext.get().get<PriceFormatter>().formatPrice(value)

    @Test
    fun `the cart lists the items added with their prices and the backend's total`() {
        // A store is chosen before launch; every test in this class starts the same way.
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            add(activity, "S-GARLIC", "side")
            // Garlic bread first, then the cola; the cart returned by this second add is the one
            // whose totals the assertions use.
            val cart = add(activity, "D-COLA", "drink")

            val fragment = openCart(activity)
            // Rows are read only once the total row has arrived.
            waitUntil { fragment.rows().any { it is ListItem.TotalPriceItem } }

            val items = fragment.rows().filterIsInstance<ListItem.OrderItem>()
            // The order rows keep the order of adding; the cola's title is taken from the returned
            // cart rather than written out.
            assertEquals(listOf("Garlic Bread", cart.cartItems.first { it.id == "D-COLA" }.title), items.map { it.name.toString() })
            val shown = fragment.requireView().texts()
            // One shown text must be the formatted 119, and some text must end with the formatted
            // total.
            assertTrue(shown.toString(), shown.contains(price(BigDecimal(119))))
            assertTrue(shown.toString(), shown.any { it.endsWith(price(cart.totals.total)) })
            // compareTo is used because BigDecimal.equals also compares scale, so 179 and 179.00
            // would not be equal; here the total must be 179 at any scale.
            assertEquals(0, BigDecimal(179).compareTo(cart.totals.total))
            // ₹179 earns 17 slices at one per ₹10; the rewards line asks for ₹1 more for another.
            assertEquals(0, BigDecimal.ONE.compareTo(cart.loyaltyInfo.needToPay.displayValue))

            // The rows and the checkout bar set their texts side by side, readable on the white screen.
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCart)!!
            // row() is given the adapter position of the price item named with the localised
            // subtotal string.
            val subtotal = list.row(fragment.rows().indexOfFirst { it is ListItem.PriceItem && it.name == activity.getString(R.string.subtotal) })
            val name = subtotal.findViewById<TextView>(R.id.tv_name)!!
            // The label must not be white and must end at or before the value's left edge, so the
            // two sit side by side without overlapping.
            assertTrue(name.currentTextColor != Color.WHITE && name.right <= subtotal.findViewById<View>(R.id.tv_value)!!.left)
            assertEquals(activity.getString(R.string.total), list.row(fragment.rows().indexOfFirst { it is ListItem.TotalPriceItem }).findViewById<TextView>(R.id.tv_total)!!.text.toString())
            // In the checkout bar the total price must end at or before the checkout button
            // starts.
            assertTrue(fragment.binding.layoutCheckout.tvTotalPrice.right <= fragment.binding.layoutCheckout.btnCheckout.left)
            // The order-time, order-list and gift-card rows show their words and their icons.
            val time = list.row(fragment.rows().indexOfFirst { it is ListItem.OrderTimeItem })
            // The order-time row's change link must show the localisation change string.
            assertEquals(activity.getString(R.string.localization_change), time.findViewById<TextView>(R.id.tv_change_time)!!.text.toString())
            assertEquals(activity.getString(R.string.cart_order_list), list.row(fragment.rows().indexOfFirst { it is ListItem.OrderListItem }).findViewById<TextView>(R.id.tv_order_list)!!.text.toString())
            val giftCard = list.row(fragment.rows().indexOfFirst { it is ListItem.AddGiftCardItem })
            // Each of the three icons must have been laid out with a positive width, which a
            // missing or zero-size drawable would fail.
            assertTrue(listOf(time.findViewById<View>(R.id.iv_clock)!!, giftCard.findViewById(R.id.ivGiftCard)!!, giftCard.findViewById(R.id.iv_arrow)!!).all { it.width > 0 })
        }
    }

    @Test
    fun `raising an item's quantity changes the total as the backend computes it`() {
        // Same setup as the first test, but with only garlic bread in the cart.
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            add(activity, "S-GARLIC", "side")
            val fragment = openCart(activity)
            waitUntil { fragment.rows().any { it is ListItem.TotalPriceItem } }

            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCart)!!
            // Picks the first laid-out row that holds a quantity view, the order item; a lambda
            // because rows can be rebound after the cart changes.
            val itemRow = { (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.quantity_view) != null } }
            val row = itemRow()
            // Both the plus and the minus icons must have drawables.
            assertTrue(row.findViewById<ImageView>(R.id.ivPlus)!!.drawable != null && row.findViewById<ImageView>(R.id.ivMinus)!!.drawable != null)
            row.findViewById<View>(R.id.ivPlus)!!.performClick()

            // Two garlic breads at 119 each come to 238; the total row must show that formatted
            // price and no longer be loading.
            val doubled = price(BigDecimal(238))
            waitUntil {
                fragment.rows().any { it is ListItem.TotalPriceItem && it.price == doubled && !it.isLoading }
            }
            // (the view model's cart can come a moment after the rows that show its total)
            waitUntil { fragment.cartViewModel.cart?.cartItems?.size == 2 }

            // The row opens its update sheet, which a rotation brings back with the same item.
            val sheet = { cart: CartFragment -> cart.childFragmentManager.findFragmentByTag("UpdateCartOrderItemBottomSheetDialog") as? UpdateCartItemFragment }
            // Tapping the row opens UpdateCartItemFragment as a child of the cart fragment, found
            // by its fixed tag.
            itemRow().performClick()
            waitUntil { sheet(fragment)?.dialog?.isShowing == true }
            // recreate() destroys and rebuilds the activity, so the old fragment reference goes
            // stale; the restored cart fragment is looked up from the new activity.
            controller.recreate()
            val restored = { (controller.get() as MainActivity).cart() }
            waitUntil { restored()?.let { sheet(it) }?.dialog?.isShowing == true }
            // The sheet brought back after recreation must show the same item's title.
            assertEquals("Garlic Bread", sheet(restored()!!)!!.binding.tvTitle.text.toString())
        }
    }

    @Test
    fun `an empty cart shows no items and no totals, only the way back to the menu`() {
        // No product is added: the cart is opened empty.
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            val fragment = openCart(activity)
            // OrderListItem appears even for an empty cart, so it is what the test waits for
            // before checking that no item or total rows exist.
            waitUntil { fragment.rows().any { it is ListItem.OrderListItem } }

            assertFalse(fragment.rows().any { it is ListItem.OrderItem })
            assertFalse(fragment.rows().any { it is ListItem.TotalPriceItem })
        }
    }
}
