/*
 * Stores the loaded loyalty on the view model, or null on failure, clears the loading flag and
 * redraws the cart captured at load start.
 */
package app.cart2

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.loyalty.Loyalty

internal class LoyaltyUpdateCallback(private val viewModel: CartViewModel, private val cart: Cart?) : (Result<Loyalty>) -> Unit {
    override fun invoke(result: Result<Loyalty>) {
        viewModel.loadingState.value = false
        viewModel.loyalty = result.getOrNull()
        viewModel.updateCart(cart, false)
    }
}
