/*
 * Robolectric tests that drive MainActivity through the gift card flow and check the cart's total,
 * its gift card row and the cart model's gift card. Each test runs the helpers in order:
 * chooseStore, then launch, startWithCart (guest login plus two items added through
 * AddMenuItemUseCase), openCart, and enterCard, which ends with the apply tap. The helpers resolve
 * the use case, navigator and formatter from Koin's GlobalContext. Every step that depends on
 * navigation, layout or a backend answer is polled with waitUntil rather than assumed to be done.
 */
package com.talnenor.universal.feature.coupon

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.account3.AccountNavigator
import app.dialog.InfoDialog
import app.ui.model.ListItem
import cart.usecase.AddMenuItemUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talnenor.universal.AppTest
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.feature.giftcard.GiftCardFragment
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
 * The gift card job: from the cart's add-gift-card row, the gift card screen checks a card with the
 * backend stand-in and applies its balance to the cart; an unknown card shows an error and leaves
 * the cart as it was.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardTest : AppTest() {

    /** From the start to home as a guest, with a pizza (249) and garlic bread (119) in the cart. */
    private fun startWithCart(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnContinueAsGuest)!!.performClick()
        // Home must be the current destination before the bottom navigation is looked up and items
        // are added.
        waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_home }
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        waitUntil { bottomNavigation.isVisible && bottomNavigation.menu.size() > 0 }
        for ((id, type) in listOf("P-MARG-M" to "pizza", "S-GARLIC" to "side")) {
            var result: Result<Cart>? = null
            // The callback stores the outcome, and the loop waits for it before adding the next
            // item, so the two additions run one after another; getOrThrow fails the test if an
            // addition failed.
            GlobalContext.get().get<AddMenuItemUseCase>()
                .invoke(activity.lifecycleScope, AddMenuItemUseCase.Params(ProductItemSelect(id = id, type = type, option = null))) { result = it }
            waitUntil { result != null }
            result!!.getOrThrow()
        }
    }

    private fun openCart(activity: MainActivity): CartFragment {
        GlobalContext.get().get<AccountNavigator>().navigateToCart()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.cartFragment }
        // A lambda, so the primary navigation fragment is read again on each poll; it may still be
        // null just after navigating.
        val cart = { activity.host().childFragmentManager.primaryNavigationFragment as? CartFragment }
        // Rows can only be clicked once the list is attached and has laid out children.
        waitUntil { cart()?.view?.findViewById<RecyclerView>(R.id.rvCart)?.let { it.isAttachedToWindow && it.childCount > 0 } == true }
        return cart()!!
    }

    /**
     * Expected amounts go through the app's own PriceFormatter, so they compare equal to the
     * displayed text in whatever format it uses.
     */
    private fun price(value: Int) = GlobalContext.get().get<PriceFormatter>().formatPrice(BigDecimal(value))

    /**
     * Null while there is no total row or only loading ones, so waitUntil keeps polling until a
     * settled total appears.
     */
    private fun CartFragment.total() =
        adapter.currentList.filterIsInstance<ListItem.TotalPriceItem>().firstOrNull { !it.isLoading }?.price

    /** Taps the cart's add-gift-card row, enters the card on the gift card screen and applies it. */
    private fun enterCard(activity: MainActivity, cart: CartFragment, number: String, pin: String): GiftCardFragment {
        val list = cart.requireView().findViewById<RecyclerView>(R.id.rvCart)!!
        waitUntil { cart.adapter.currentList.any { it is ListItem.AddGiftCardItem } }
        // Scrolling makes the RecyclerView lay out the gift card row so it can be found among its
        // children.
        list.scrollToPosition(cart.adapter.currentList.indexOfFirst { it is ListItem.AddGiftCardItem })
        // Evaluated again on each poll, because the row appears only after the scroll's layout
        // pass.
        val row = {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tvAddGiftCard) != null }
        }
        waitUntil { row() != null }
        row()!!.performClick()
        waitUntil { activity.host().navController.currentDestination?.id == R.id.giftCardFragment }
        val screen = { activity.host().childFragmentManager.fragments.filterIsInstance<GiftCardFragment>().firstOrNull() }
        waitUntil { screen()?.view != null }
        val view = screen()!!.requireView()
        // Each field is a compound view, so the inner EditText is reached by its own id.
        view.findViewById<View>(R.id.edtGiftCardNumber)!!.findViewById<EditText>(R.id.edt_gift_card_number)!!.setText(number)
        view.findViewById<View>(R.id.edtCardPin)!!.findViewById<EditText>(R.id.etInput)!!.setText(pin)
        val apply = view.findViewById<View>(R.id.btnApplyGiftCard)!!
        // Clicking before the screen enables the button would do nothing.
        waitUntil { apply.isEnabled }
        apply.performClick()
        return screen()!!
    }

    /**
     * Null until the gift card screen adds an InfoDialog under the tag "InfoDialog" to its child
     * manager.
     */
    private fun GiftCardFragment.infoDialog() =
        childFragmentManager.findFragmentByTag("InfoDialog") as? InfoDialog

    @Test
    fun `a gift card from the cart takes its balance off the cart's total`() {
        // Chosen before launch, so the cart has a store when items are added.
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startWithCart(activity)
            val cart = openCart(activity)
            // 249 + 119 = 368 must show before the card is applied, so the later drop can be
            // attributed to the card.
            waitUntil { cart.total() == price(368) }

            // The stand-in's card 6001000000000002 (the market's prefix 600100, then 0000000002) holds 75.
            val screen = enterCard(activity, cart, "0000000002", "9876")
            assertTrue(screen.requireView().findViewById<View>(R.id.edtGiftCardNumber)!!.width > 0)
            assertEquals(screen.getString(R.string.text_gift_card_apply), screen.requireView().findViewById<TextView>(R.id.btnApplyGiftCard)!!.text.toString())
            waitUntil { screen.infoDialog()?.dialog?.isShowing == true }
            assertEquals(screen.getString(R.string.text_gift_card_applied_message, price(75)), screen.infoDialog()!!.requireArguments().getCharSequence("msg").toString())
            (screen.infoDialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

            waitUntil { activity.host().navController.currentDestination?.id == R.id.cartFragment }
            // 368 − 75 = 293 once the card's balance is taken off.
            waitUntil { cart.total() == price(293) }
            // single() fails the test if there is no gift card row or more than one.
            cart.adapter.currentList.filterIsInstance<ListItem.GiftCardUi>().single()
            // compareTo ignores scale, so 75 and 75.00 count as equal, where BigDecimal.equals
            // would not.
            assertEquals(0, BigDecimal(75).compareTo(cart.cartViewModel.cart!!.giftCard!!.amount))

            // The cart's rows still answer once the gift card screen has closed: apply a coupon opens the wallet.
            val list = cart.requireView().findViewById<RecyclerView>(R.id.rvCart)!!
            val index = cart.adapter.currentList.indexOfFirst { it is ListItem.AddCouponItem }
            list.scrollToPosition(index)
            // The holder exists only after the scroll has bound that position.
            waitUntil { list.findViewHolderForAdapterPosition(index) != null }
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            waitUntil { activity.host().navController.currentDestination?.id == R.id.id_destination_coupon }
        }
    }

    @Test
    fun `an unknown gift card shows an error and leaves the cart without a gift card`() {
        chooseStore()
        launch().use { controller ->
            val activity = controller.get() as MainActivity
            startWithCart(activity)
            val cart = openCart(activity)
            waitUntil { cart.total() == price(368) }

            val screen = enterCard(activity, cart, "0000000009", "1111")
            waitUntil { screen.infoDialog()?.dialog?.isShowing == true }
            assertEquals(screen.getString(R.string.text_error_apply_gift_card), screen.infoDialog()!!.requireArguments().getString("title"))

            // With the error shown, the cart keeps no gift card, has no gift card row and still
            // totals 368.
            assertNull(cart.cartViewModel.cart!!.giftCard)
            assertFalse(cart.adapter.currentList.any { it is ListItem.GiftCardUi })
            assertEquals(price(368), cart.total())
        }
    }
}
