package com.talnenor.universal.feature.cart.viewholder

import cart.CartNavigator
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductCartItem

/**
 * Carries the cart screen's row actions to the cart's routes: a pizza to its detail, another
 * product to its detail, a deal to the deal builder, a loyalty reward to its deal, the coupon
 * wallet, the gift card screen and the menu. One route is taken until reset, so a second tap on a
 * row while the first route opens does not open a second screen.
 */
class CheckoutPresenter(private val navigator: CartNavigator) {

    private var navigating = false

    private fun route(action: () -> Unit) {
        if (navigating) return
        navigating = true
        action()
    }

    fun reset() {
        navigating = false
    }

    fun addCoupon() = route { navigator.navigateToAddCoupon() }

    fun addMore() = route { navigator.navigateToMenu(null) }

    fun addGiftCard() = route { navigator.navigateToAddGiftCard() }

    fun configureProductCartItem(cartItem: ProductCartItem) = route { navigator.navigateToPizzaDetail(cartItem) }

    fun editProductCartItem(cartItem: ProductCartItem) = route { navigator.navigateToNonPizzaDetail(cartItem) }

    fun editDealCartItem(dealCartItem: DealCartItem) = route { navigator.navigateToTalmeNoFromCart(dealCartItem) }

    fun editMenuItem(menuItem: MenuItem) = route { navigator.navigateToTalmeNoFromMenu(menuItem) }

    fun onDordaVanSelected(dealId: String, redeemableId: String, points: Int) =
        route { navigator.navigateToTalmeNo(dealId, redeemableId, points) }
}
