/*
 * Handles the result of an add-to-cart request on the menu page. On success it records two
 * analytics events through the view model's analytics interactor, then publishes the returned cart
 * to cartState. On failure it passes the error to onError.
 */
package app.caltadex

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaOption.ToppingOption
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.VariantOffer

class AddToCartCallback(
    private val viewModel: MenuPageViewModel,
    private val item: MenuItem,
    private val offerForPrice: VariantOffer?,
) : Function1<Result<Cart>, Unit> {

    override fun invoke(result: Result<Cart>) {
        result.fold(
            { cart ->
                val analyticInteractor = viewModel.analyticInteractor
                analyticInteractor.trackAddToCart(
                    item = item,
                    offerForPrice = offerForPrice,
                    price = viewModel.getOfferPrice(item, offerForPrice)
                )
                // The selected option is the first topping option with non-empty offers in a pizza
                // offer's single-pizza submenu. For any other offer type it is null.
                analyticInteractor.trackAddToCartEvent(
                    item = item,
                    offerForPrice = offerForPrice,
                    selectedOption = (offerForPrice as? PizzaVariantOffer)?.singlePizzaSubMenu?.options
                        ?.filterIsInstance<ToppingOption>()
                        ?.firstOrNull { it.optionOffers.isNotEmpty() },
                    price = viewModel.getOfferPrice(item, offerForPrice)
                )
                viewModel.cartState.value = cart
            },
            { throwable ->
                viewModel.onError(throwable)
            }
        )

        // This runs after fold on both branches, so loading ends even when the request failed.
        viewModel.loadingState.value = false
    }
}
