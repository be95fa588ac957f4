/*
 * Tests coupons in two ways on the started app. Through the UI, the cart's apply-coupon row opens
 * the coupon wallet and a code typed there is redeemed. Through the CouponViewModel taken from
 * Koin, applyCoupon is called directly and its LiveData observed. Each test chooses a store,
 * launches MainActivity, goes on as a guest to home and adds items through AddMenuItemUseCase
 * before opening the cart. Totals are compared as strings from PriceFormatter: the pizza alone
 * gives 249, with the garlic bread 368, FLAT50 brings 368 down to 318, and NOSUCHCODE leaves the
 * total as it was.
 */
package com.talnenor.universal.feature.coupon

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.account3.AccountNavigator
import app.coupon2.CouponViewModel
import app.dialog.InfoDialog
import app.ui.model.ListItem
import cart.usecase.AddMenuItemUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.main.MainActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pricing.PriceFormatter

/**
 * The coupons job: the cart's apply-coupon row opens the coupon wallet, which lists the store's
 * discounts, and a code entered there is applied to the cart; through the wallet's view model, a
 * valid code is applied to the cart, which shows the discount and the stand-in's total, and
 * removing it restores the total; an unknown code fails and leaves the cart as it was.
 */
@RunWith(RobolectricTestRunner::class)
class CouponTest : AppTest() {

    /**
     * The cast throws if nav_host_fragment is not a NavHostFragment.
     */
    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Continues as a guest, then waits for home and for a visible bottom navigation with its items
     * before any item is added.
     */
    private fun goHome(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
    }

    /**
     * Turns the use case's callback into a return value: it runs on the activity's lifecycleScope
     * and polls with waitUntil instead of blocking; a failed add throws from getOrThrow.
     */
    private fun add(activity: MainActivity, id: String, type: String): Cart {
        var result: Result<Cart>? = null
        GlobalContext.get().get<AddMenuItemUseCase>()
            .invoke(activity.lifecycleScope, AddMenuItemUseCase.Params(ProductItemSelect(id = id, type = type, option = null))) { result = it }
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    private fun openCart(activity: MainActivity): CartFragment {
        // Navigation starts through AccountNavigator and is confirmed by destination id.
        GlobalContext.get().get<AccountNavigator>().navigateToCart()
        waitUntil { activity.navController().currentDestination?.id == R.id.cartFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // A lambda, so each poll reads the primary navigation fragment again as navigation
        // completes.
        val cart = { host.childFragmentManager.primaryNavigationFragment as? CartFragment }
        // Ready only when the list is attached to the window and has children, so its view holders
        // can be found.
        waitUntil { cart()?.view?.findViewById<RecyclerView>(R.id.rvCart)?.let { it.isAttachedToWindow && it.childCount > 0 } == true }
        return cart()!!
    }

    /**
     * Formats an int with the app's PriceFormatter, so expected and shown totals are compared as
     * the same string.
     */
    private fun price(value: Int) = GlobalContext.get().get<PriceFormatter>().formatPrice(BigDecimal(value))

    /**
     * Skips loading TotalPriceItems; null until a settled total is in the list, so waits on a
     * price keep polling.
     */
    private fun CartFragment.total() =
        adapter.currentList.filterIsInstance<ListItem.TotalPriceItem>().firstOrNull { !it.isLoading }?.price

    /** Taps the cart's apply-coupon row and waits for the coupon wallet's screen. */
    private fun openWallet(activity: MainActivity, cart: CartFragment): CouponFragment {
        val list = cart.requireView().findViewById<RecyclerView>(R.id.rvCart)!!
        // Waits for the adapter to hold the apply-coupon item, then scrolls to its position so a
        // view holder exists to click.
        waitUntil { cart.adapter.currentList.any { it is ListItem.AddCouponItem } }
        val index = cart.adapter.currentList.indexOfFirst { it is ListItem.AddCouponItem }
        list.scrollToPosition(index)
        // The holder appears only after the scroll is laid out, so it is polled for.
        waitUntil { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_coupon }
        // The wallet is looked up among the host's child fragments by type.
        val screen = { activity.host().childFragmentManager.fragments.filterIsInstance<CouponFragment>().firstOrNull() }
        // Returned only once its view exists, so callers can call requireView.
        waitUntil { screen()?.view != null }
        return screen()!!
    }

    /** The coupon titles the wallet's list shows on screen. */
    private fun CouponFragment.shownTitles(): List<String> {
        // Reads titles from attached rows only, in on-screen order; a row without tvCouponTitle
        // makes !! throw.
        val list = requireView().findViewById<RecyclerView>(R.id.rcCoupons)!!
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvCouponTitle)!!.text.toString() }
    }

    @Test
    fun `the wallet from the cart lists the discounts and a code entered there is applied to the cart`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            add(activity, "P-MARG-M", "pizza")
            add(activity, "S-GARLIC", "side")
            val wallet = openWallet(activity, openCart(activity))

            // The store's public discounts, most popular first.
            waitUntil { wallet.adapter.currentList.map { it.title } == listOf("20% off", "50 off") }
            waitUntil { wallet.shownTitles().firstOrNull() == "20% off" }

            val view = wallet.requireView()
            // Typing the code is expected to enable btn_redeem, hence the wait below.
            view.findViewById<EditText>(R.id.et_input_coupon)!!.setText("FLAT50")
            val redeem = view.findViewById<View>(R.id.btn_redeem)!!
            waitUntil { redeem.isEnabled }
            assertEquals(wallet.getString(R.string.txt_redeem), (redeem as TextView).text.toString())
            redeem.performClick()
            // Redeeming shows an InfoDialog in the wallet's child fragment manager; its positive
            // button is pressed to go on.
            val dialog = { wallet.childFragmentManager.findFragmentByTag("InfoDialog") as? InfoDialog }
            waitUntil { dialog()?.dialog?.isShowing == true }
            (dialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // Back in the cart: 249 + 119 = 368, 50 off.
            val cart = { activity.host().childFragmentManager.primaryNavigationFragment as? CartFragment }
            // The navigation back to the cart and the total of 318 (368 minus 50) must both hold
            // in the same poll.
            waitUntil { activity.host().navController.currentDestination?.id == R.id.cartFragment && cart()?.total() == price(318) }
            // single() throws unless the list holds exactly one DiscountCoupon item.
            cart()!!.adapter.currentList.filterIsInstance<ListItem.DiscountCoupon>().single()
        }
    }

    @Test
    fun `an invalid code entered in the wallet shows the code's error and leaves the cart as it was`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            add(activity, "P-MARG-M", "pizza")
            val wallet = openWallet(activity, openCart(activity))

            val view = wallet.requireView()
            // The redeem-failed warning starts hidden, so its later visibility comes from this
            // code.
            val warning = view.findViewById<View>(R.id.v_warning_redeem_failed)!!
            assertFalse(warning.isVisible)
            view.findViewById<EditText>(R.id.et_input_coupon)!!.setText("NOSUCHCODE")
            // Clicked straight after setText.
            view.findViewById<View>(R.id.btn_redeem)!!.performClick()
            waitUntil { warning.isVisible }
            // The warning shows the general redeem-failed text.
            assertEquals(wallet.getString(R.string.text_coupon_redeem_failed), warning.findViewById<TextView>(R.id.tvWarning)!!.text.toString())
            // Still on the coupon destination: a failed code does not lead back to the cart.
            assertTrue(activity.host().navController.currentDestination?.id == R.id.id_destination_coupon)
        }
    }

    @Test
    fun `a valid code takes its discount off the cart's total and removing it restores the total`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            add(activity, "P-MARG-M", "pizza")
            add(activity, "S-GARLIC", "side")

            // The view model is taken from Koin and driven directly, without the wallet screen.
            val coupons = GlobalContext.get().get<CouponViewModel>()
            var applied: Boolean? = null
            // Observed with the activity as owner; applied stays null until couponApplied emits.
            coupons.couponApplied.observe(activity, Observer { applied = it })
            coupons.applyCoupon("FLAT50")
            // Any emitted value ends the wait; the assertion then requires true.
            waitUntil { applied != null }
            assertEquals(true, applied)

            // 249 + 119 = 368, over FLAT50's minimum of 300: 50 off.
            val fragment = openCart(activity)
            // 368 minus FLAT50's 50 gives 318.
            waitUntil { fragment.total() == price(318) }
            fragment.adapter.currentList.filterIsInstance<ListItem.DiscountCoupon>().single()

            val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCart)!!
            // The discount row is found by the adapter index of the first DiscountCoupon item.
            val row = list.row(fragment.adapter.currentList.indexOfFirst { it is ListItem.DiscountCoupon })
            row.findViewById<View>(R.id.iv_remove)!!.performClick()

            // The restored 368 and the absence of a discount item must both hold in the same poll.
            waitUntil { fragment.total() == price(368) && fragment.adapter.currentList.none { it is ListItem.DiscountCoupon } }
            // The view model's cart discount is polled on its own before the assertion reads it.
            waitUntil(5) { fragment.cartViewModel.cart?.discount == null }
            assertNull(fragment.cartViewModel.cart!!.discount)
        }
    }

    @Test
    fun `an unknown code fails and leaves the cart without a discount`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            goHome(activity)
            add(activity, "P-MARG-M", "pizza")

            val coupons = GlobalContext.get().get<CouponViewModel>()
            // failed only ever flips to true; applied stays null unless couponApplied emits.
            var failed = false
            var applied: Boolean? = null
            // The value applyFailed emits is ignored; any emission counts as a failure.
            coupons.applyFailed.observe(activity, Observer { failed = true })
            coupons.couponApplied.observe(activity, Observer { applied = it })
            coupons.applyCoupon("NOSUCHCODE")
            waitUntil { failed }
            // An unknown code makes couponApplied emit nothing at all, neither true nor false.
            assertNull(applied)

            val fragment = openCart(activity)
            // 249 is the pizza alone, with no discount taken.
            waitUntil { fragment.total() == price(249) }
            assertFalse(fragment.adapter.currentList.any { it is ListItem.DiscountCoupon })
        }
    }
}
