package menudetail

import app.caltadex.ProductAnalyticsTracker
import app.caltadex.ProductCustomiseViewModel
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.MenuItem

/** The non-pizza detail screen's view model: the view model of non-pizza products. */
typealias NonPizzaDetailViewModel = ProductCustomiseViewModel

/** The non-pizza detail screen's analytics: the product screens' tracker. */
typealias AnalyticManagement = ProductAnalyticsTracker

/**
 * The answer to adding the product to the cart: the cart is published (the detail screen tells
 * the cart about it) and the screen closes; a failure goes to the view model's error handling.
 */
class AddedToCartCallback(
    private val viewModel: NonPizzaDetailViewModel,
    private val menuItem: MenuItem
) : (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        viewModel.loadingEvent.value = false
        result
            .onSuccess { cart ->
                viewModel.analyticInteractor.trackAddToCart(
                    item = menuItem,
                    offerForPrice = viewModel.findSelectedOffer(),
                    price = viewModel.calculateTotalPrice()
                )
                viewModel.cartLiveData.value = cart
                viewModel.addToCartEvent.value = Unit
            }
            .onFailure { viewModel.onError(it) }
    }
}

/** The answer to updating a cart item from the detail screen: as an add, without the add event. */
class CartUpdatedCallback(private val viewModel: NonPizzaDetailViewModel) : (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        viewModel.loadingEvent.value = false
        result
            .onSuccess { cart ->
                viewModel.cartLiveData.value = cart
                viewModel.addToCartEvent.value = Unit
            }
            .onFailure { viewModel.onError(it) }
    }
}
