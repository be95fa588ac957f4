/*
 * Completes a cart update for a DealCustomiseViewModel. Success clears the selected item, failure
 * reports and logs the error, and loading stops in both cases.
 */
package app.caltadex

import logging.Logger as Logger2
import com.talnenor.universal.domain.model.Cart

class CartLoadCallback(val presenter: DealCustomiseViewModel): (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            presenter.selectedItemState.value = null
        } else {
            presenter.onError(error)
            // Logs only when at least one logging tree is present.
            if (Logger2.treeCount() > 0) {
                Logger2.debug(throwable = null, message = error.toString())
            }
        }
        // Stop showing loading indicator
        presenter.loadingState.value = false

    }

}
