/*
 * A no-argument callback whose only effect is removing the gift card through the cart view model.
 */
package app.cart.callbacks

import com.talnenor.universal.feature.cart.CartFragment

class CartResetAction(private val fragment: CartFragment) : () -> Unit {
    override fun invoke() {
        fragment.cartViewModel.removeGiftCard()
    }
}
