/*
 * Treats two update arguments as the same cart item when their cartItemId values are equal.
 */
package app.cart.update

import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg

class CartItemMatcher(private val item: UpdateCartItemArg) : (UpdateCartItemArg) -> Boolean {
    override fun invoke(arg: UpdateCartItemArg): Boolean = arg.cartItemId == item.cartItemId
}
