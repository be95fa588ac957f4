/*
 * A no-argument callback whose only effect is calling setCartTypeLabel on the cart view model.
 */
package app.cart.callbacks

import com.talnenor.universal.feature.cart.CartFragment

class ReloadCartAction(private val fragment: CartFragment) : () -> Unit {
    override fun invoke() {
        fragment.cartViewModel.setCartTypeLabel()
    }
}
