/*
 * Handles an add-to-cart result: success tracks the item change and publishes the cart, which may
 * be null, failure reports the error, and loading stops either way.
 */
package app.caltadex

import com.talnenor.universal.domain.model.Cart

internal class CartUpdated(val viewModel: DealCustomiseViewModel) :
    Function1<Result<Cart?>, Unit> {
    override fun invoke(result: Result<Cart?>) {
        val cartResult = result.getOrNull()
        with(viewModel) {
            val resultException = result.exceptionOrNull()
            if (resultException == null) {
                trackDealItemChange()
                addToCartResult.value = cartResult
            } else {
                onError(resultException)
            }
            loadingState.value = false
        }
    }
}
