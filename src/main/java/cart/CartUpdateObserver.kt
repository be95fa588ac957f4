/*
 * Stores each cart load result on the view model and passes only a successful cart on to the
 * callback.
 */
package cart

import app.cart2.CartViewModel
import com.talnenor.universal.domain.model.Cart

internal class CartUpdateObserver(
    private val viewModel: CartViewModel,
    private val onCartUpdated: (Cart) -> Unit
) : (Result<Cart>) -> Unit {

    override fun invoke(cartResult: Result<Cart>) {
        val result = cartResult.getOrNull()
        // A failure overwrites the stored cart with null and skips the callback.
        viewModel.cart = result
        result?.run {
            onCartUpdated(this)
        }
    }
}
