package app.cart2

import app.analytics.events2.AddToCartBuilder
import app.event.AddToCartEvent
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.MenuItem

/**
 * Handles an add-to-cart result: on success it updates the cart, then reports the added baseItem.
 */
internal class AddToCartAction(private val viewModel: CartViewModel, private val baseItem: MenuItem?) : (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        val throwable = result.exceptionOrNull()
        if (null == throwable) {
            val cart: Cart = result.getOrThrow()
            viewModel.loadingState.value = false

            viewModel.onCartUpdated(cart)
            viewModel.updateCart(cart, false)

            // The added item is reported as an "add_to_cart" event and as an "Add to cart" event
            val analyticInteractor = viewModel.analyticInteractor
            // Null when the menu is not loaded, -1 when baseItem is not in the loaded menu.
            val index: Int? = viewModel.menuItems?.indexOf(baseItem)
            // Quantity is always reported as 1 per call; item fields are null when baseItem is
            // null.
            analyticInteractor.analytics.track(
                AddToCartBuilder(
                    "add_to_cart",
                    analyticInteractor.productId(baseItem),
                    baseItem?.product?.name,
                    baseItem?.price?.amount,
                    baseItem?.product?.categoryName,
                    null,
                    index,
                    1,
                    analyticInteractor.occasion(),
                    analyticInteractor.storeId(),
                    analyticInteractor.userId(),
                    analyticInteractor.storeName(),
                    analyticInteractor.storeCity(),
                    analyticInteractor.storeRegion(),
                    analyticInteractor.storeState(),
                    analyticInteractor.language(),
                    analyticInteractor.customerType(),
                    analyticInteractor.loginStatus(),
                    analyticInteractor.userType(),
                    analyticInteractor.hasMarketingOptIn(),
                    analyticInteractor.platformCurrency()
                ).build()
            )

            val itemParams = viewModel.analyticInteractor.buildItemEvent(baseItem)
            // putAll runs afterwards, so an "event_name" key in itemParams would replace this one.
            val eventParams = hashMapOf<String, Any?>("event_name" to "Add to cart")
            eventParams.putAll(itemParams)
            viewModel.analyticInteractor.analytics.track(AddToCartEvent(eventParams))
        } else {
            // On failure no analytics are sent, only the error and the cleared loading flag.
            viewModel.onError(throwable)
            viewModel.loadingState.value = false
        }
    }
}
