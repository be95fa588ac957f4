/*
 * Handles the result of adding a menu item to the cart for a ProductCustomiseViewModel. On success
 * it records two analytics events and publishes the new cart; on failure it passes the error to
 * the view model.
 */
package app.caltadex

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.MenuItem

class AddToCartResultHandler(
    private val presenter: ProductCustomiseViewModel,
    private val menuItem: MenuItem
) : (Result<Cart>) -> Unit {
    override fun invoke(cartResult: Result<Cart>) {
        val cart = cartResult.getOrNull()
        val error = cartResult.exceptionOrNull()

        if (error == null) {
            // Handle successful cart update
            presenter.analyticInteractor.trackAddToCart(
                item = menuItem,
                offerForPrice = presenter.findSelectedOffer(),
            )
            presenter.analyticInteractor.trackAddToCartEvent(
                item = menuItem,
                offerForPrice = presenter.findSelectedOffer(),
                price = presenter.calculateTotalPrice()
            )
            // A successful Result<Cart> always holds a non-null Cart, so observers are not sent
            // null here.
            presenter.cartLiveData.value = cart
        } else {
            // Handle error updating the cart
            presenter.onError(error)
        }

        // Runs on both paths, so the indicator stops whatever the outcome.
        presenter.loadingState.value = false // Stop showing loading indicator
    }
}
