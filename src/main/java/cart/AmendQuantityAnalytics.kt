package cart

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg

import app.event.ItemSelectEvent

class AmendQuantityAnalytics(
    private val viewModel: CartViewModel,
    private val oldQuantity: Int,
    private val newQuantity: Int,
    private val arg: UpdateCartItemArg
) : (Cart) -> Unit {

    override fun invoke(updatedCart: Cart) {
        val cartItem =
            viewModel.cart?.cartItems?.find {
                // Matches on subtitle against the cart item id; with no match, the name, id and
                // variant are sent as null.
                it.subtitle == arg.cartItemId
            }
        with(viewModel.productAnalyticInteractor) {
            // Equal quantities are tracked as a decrease, because only a strict rise counts as an
            // increase.
            analytics.track(ItemSelectEvent(hashMapOf(
                "event_name" to
                    "amend_quantity",
                "item_name" to
                    cartItem?.type,
                "item_id" to
                    itemId(cartItem),
                "item_variant" to
                    itemVariant(cartItem),
                "selection" to
                    if (newQuantity > oldQuantity) "increase" else "decrease"
            )))
        }
    }
}
