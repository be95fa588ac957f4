/*
 * Reacts to the result of clearing the cart. Success resets addToCartEvent to null, failure
 * reports the error, and in both cases the loading indicator is turned off.
 */
package app.caltadex

import logging.Logger as Logger2
import com.talnenor.universal.domain.model.Cart

class CartClearCallback(private val presenter: ProductCustomiseViewModel): (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            // Handle successful cart update
            presenter.addToCartEvent.value = null


        } else {
            // Handle error updating the cart
            presenter.onError(error)
            // The error text is built and logged only when at least one logging tree is present.
            if (Logger2.treeCount() > 0) {
                Logger2.debug(throwable = null, message = error.toString())
            }
        }
        // Stop showing loading indicator
        presenter.loadingState.value = false

    }

}
