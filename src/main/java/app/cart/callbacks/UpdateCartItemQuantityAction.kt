/*
 * Takes an adapter position and reads that row from cartItemsLiveData. If the row is an OrderItem,
 * it sends an UpdateCartItemArg with count 0 to updateCartItemQuantity. Rows of other kinds, a
 * null list or an out-of-range position do nothing.
 */
package app.cart.callbacks

import app.ui.model.ListItem
import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg
import extensions.orDefault

class UpdateCartItemQuantityAction(private val fragment: CartFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        with(fragment.cartViewModel) {
            val items = cartItemsLiveData.value
            // getOrNull returns null for an out-of-range position, such as 7 in a 5-row list,
            // instead of throwing.
            val orderItemUi = (items?.getOrNull(position) as? ListItem.OrderItem)
            if (orderItemUi != null) {
                val item = findCartItemById(orderItemUi.cartItemId)
                // maxQuantity falls back to Int.MAX_VALUE when the cart item is not found or has
                // no max.
                val arguments = UpdateCartItemArg(
                    itemId = orderItemUi.cartItemId,
                    name = orderItemUi.name,
                    desc = orderItemUi.desc,
                    count = 0,
                    maxQuantity = item?.max.orDefault(Int.MAX_VALUE)
                )
                updateCartItemQuantity(arguments)
            }
        }
    }
}
