/*
 * Sends an amend_quantity analytics event after a cart line's quantity changes. It is invoked with
 * the updated cart, but it looks the item up in the cart held on the view model.
 */
package cart

import app.cart2.CartViewModel
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg

import app.event.ItemSelectEvent

internal class AmendQuantityAnalytics(
    private val viewModel: CartViewModel,
    private val oldQuantity: Int,
    private val newQuantity: Int,
    private val arg: UpdateCartItemArg
) : (Cart) -> Unit {

    override fun invoke(updatedCart: Cart) {
        // The match compares subtitle with the argument's cartItemId. With no match or no cart,
        // the name, id and variant are sent as null.
        val cartItem =
            viewModel.cart?.cartItems?.find {
                it.subtitle == arg.cartItemId
            }
        with(viewModel.analyticInteractor) {
            // Only a strict rise counts as increase, so 3 to 5 reports increase while 2 to 2
            // reports decrease.
            analytics.track(ItemSelectEvent(hashMapOf(
                "event_name" to
                    "amend_quantity",
                "item_name" to
                    cartItem?.type,
                "item_id" to
                    cartItem?.let { itemId(it) },
                "item_variant" to
                    cartItem?.let { itemVariant(it) },
                "selection" to
                    if (newQuantity > oldQuantity) "increase" else "decrease"
            )))
        }
    }
}
