/*
 * Handles a cart result that carries invalid items. On success it clears orderHistory, publishes
 * the cart and the formatted invalid-item text, and on failure it passes the error to onError.
 */
package jr

import com.talnenor.universal.domain.model.CartResult
import com.talnenor.universal.domain.model.InvalidCartItem

class CartLoadCallback(private val viewModel: HomeViewModel) : (Result<CartResult<List<InvalidCartItem>>>) -> Unit {
    override fun invoke(outcome: Result<CartResult<List<InvalidCartItem>>>) {
        val error = outcome.exceptionOrNull()
        if (error == null) {
            val result = outcome.getOrNull()!!
            viewModel.orderHistory = null
            // Because orderHistory was just set to null, updateOrderHistoryItems returns at its
            // first line here and basketDealsState keeps its old value.
            viewModel.updateOrderHistoryItems(false)
            viewModel.cartState.value = result.cart
            viewModel.promoCodeState.value = viewModel.roloItemFactory.formatInvalidItems(result.additionalInfo)
        } else {
            viewModel.onError(error)
        }
        viewModel.loadingState.value = false
    }
}
