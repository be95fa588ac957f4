/*
 * Hands the given deal cart item to the checkout presenter's editDealCartItem, and holds no state
 * beyond the fragment.
 */
package app.cart.callbacks

import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.feature.cart.CartFragment

class EditDealCartItemAction(private val fragment: CartFragment) : (DealCartItem) -> Unit {
    override fun invoke(p1: DealCartItem) {
        fragment.checkoutPresenter.editDealCartItem(p1)
    }
}
