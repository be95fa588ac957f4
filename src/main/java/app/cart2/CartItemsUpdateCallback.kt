/*
 * Stores loaded menu items on the view model, or null if the load failed, then redraws the cart
 * captured when the load started.
 */
package app.cart2

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.MenuItem

internal class CartItemsUpdateCallback(private val viewModel: CartViewModel, private val cart: Cart?) : (Result<List<MenuItem>>) -> Unit {
    override fun invoke(result: Result<List<MenuItem>>) {
        viewModel.loadingState.value = false
        viewModel.menuItems = result.getOrNull()
        viewModel.updateCart(cart, false)
    }
}
