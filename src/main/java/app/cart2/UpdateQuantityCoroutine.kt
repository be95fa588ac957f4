/*
 * Sends one quantity change, made of items to add and items to remove, through the view model's
 * update use case on the helper's scope. A nested callback handles the result. On success the
 * returned cart is applied with item change notifications. On failure the error is reported and
 * the cart the view model already holds is re-applied without them. Pending items are cleared in
 * both cases, but not on cancellation.
 */
package app.cart2

import cart.usecase.UpdateCartItemsUseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem
import kotlin.Result
import java.util.concurrent.CancellationException

internal class UpdateQuantityCoroutine(
    private val viewModel: CartViewModel,
    private val addCartItems: List<CartItem>,
    private val removeCartItems: List<CartItem>,
) {
    fun execute() {
        viewModel.updateQuantityCartItemUseCase(
            scope = viewModel.updateCartItemHelper.scope,
            params = UpdateCartItemsUseCase.Params(
                addCartItems,
                removeCartItems
            ),
            onResult = UpdateQuantityCallback(viewModel)
        )
    }

   private class UpdateQuantityCallback(
        private val viewModel: CartViewModel,
    ): (Result<Cart>) -> Unit {
        override fun invoke(result: Result<Cart>) {
            val cart = result.getOrNull()

            result.exceptionOrNull()?.let {
                // A cancellation leaves the pending items and the cart as they were.
                if (it !is CancellationException){
                    viewModel.onError(it)
                    viewModel.updateCartItemHelper.pendingItems.clear()
                    viewModel.cart?.let { cart ->
                        viewModel.onCartUpdated(cart)
                        viewModel.updateCart(cart = cart, notifyItemChanges = false)
                    }
                }
            } ?: run {
                // The cast holds because having no exception means getOrNull returned the cart.
                viewModel.updateCart(cart = cart as Cart, notifyItemChanges = true)
                viewModel.onCartUpdated(cart)
                viewModel.updateCartItemHelper.pendingItems.clear()
            }
        }
    }


}
