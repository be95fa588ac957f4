/*
 * Handles the result of updating a cart item by firing the reload event on success, or passing the
 * error to onError on failure, then clears loading.
 */
package app.caltadex

import com.talnenor.universal.domain.model.Cart
import logging.Logger

class CartUpdateResultHandler(
        private val viewModel: CustomisePizzaViewModel
) : (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        result
                .onSuccess { cart -> viewModel.reloadEvent.setValue(null) }
                .onFailure { throwable ->
                    viewModel.onError(throwable)
                    // The debug line is written only when loggerCount reports at least one
                    // registered logger.
                    if (Logger.loggerCount() > 0) Logger.d(null, throwable.toString())
                }
        viewModel.loadingEvent.setValue(false)
    }
}
