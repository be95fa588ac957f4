/*
 * Redraws the cart from an update result and publishes its checkout summary; a failure passes null
 * to both and reports no error.
 */
package app.cart2

import com.talnenor.universal.domain.model.Cart

internal class CartUpdatedCallback(private val viewModel: CartViewModel) : (Result<Cart>) -> Unit {

    override fun invoke(result: Result<Cart>) {
        val cart: Cart? = result.getOrNull()
        viewModel.updateCart(cart, false)
        viewModel.checkoutStateLiveData.value = viewModel.proceedCheckoutHelper.createSummary(cart)
    }

}
