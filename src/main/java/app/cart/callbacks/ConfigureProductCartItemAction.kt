/*
 * Forwards each ProductCartItem it receives unchanged to the checkout presenter's
 * configureProductCartItem on the held fragment.
 */
package app.cart.callbacks

import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.feature.cart.CartFragment

class ConfigureProductCartItemAction(val fragment: CartFragment) : (ProductCartItem) -> Unit {
    override fun invoke(it: ProductCartItem) {
        fragment.checkoutPresenter.configureProductCartItem(cartItem = it)
    }
}
