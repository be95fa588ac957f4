/*
 * Forwards a ProductCartItem unchanged to editProductCartItem, reading the presenter from the
 * fragment each time it is invoked.
 */
package app.cart.callbacks

import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.feature.cart.CartFragment

class EditProductCartItemAction(private val fragment: CartFragment) : (ProductCartItem) -> Unit {
    override fun invoke(p1: ProductCartItem) {
        fragment.checkoutPresenter.editProductCartItem(p1)
    }
}
