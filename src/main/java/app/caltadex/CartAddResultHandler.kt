/*
 * Handles the result of adding a customised item to the cart. On success it sends two add-to-cart
 * analytics events and publishes the returned cart. The offer, price and toppings in those events
 * are read from the view model when the result arrives. It then fires the reload event. On failure
 * the error goes to the view model's onError, and the loading flag is cleared in either case.
 */
package app.caltadex

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.MenuItem

class CartAddResultHandler(
        private val viewModel: CustomisePizzaViewModel,
        private val menuItem: MenuItem
) : (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        // The first event always reports a quantity of 1, because each call handles a single add.
        result
                .onSuccess { cart ->
                    AnalyticsInteractor.trackAddToCart(
                            interactor = viewModel.analyticsInteractor,
                            menuItem = menuItem,
                            variantOffer = viewModel.findSelectedVariantOffer(),
                            price = viewModel.calculateTotalPrice(),
                            quantity = 1
                    )
                    // This second event adds the selected toppings and topping option to what the
                    // first event reports.
                    AnalyticsInteractor.trackAddToCartEvent(
                            interactor = viewModel.analyticsInteractor,
                            menuItem = menuItem,
                            variantOffer = viewModel.findSelectedVariantOffer(),
                            selectedToppings = viewModel.selectedToppings,
                            selectedOption = viewModel.findToppingOption(),
                            price = viewModel.calculateTotalPrice()
                    )
                    viewModel.cartLiveData.setValue(cart)
                    // The screen closes, telling the cart, as the other products' screen does
                    viewModel.reloadEvent.setValue(null)
                }
                .onFailure { throwable -> viewModel.onError(throwable) }
        // This sits outside both branches, so the loading indicator stops after a success and
        // after a failure.
        viewModel.loadingEvent.setValue(false)
    }
}
