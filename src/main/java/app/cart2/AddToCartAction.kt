/*
 * Handles the cart returned after a menu item is added. On success it clears the loading flag and
 * passes the cart to the view model's update and redraw methods. It then reports the added item
 * through two analytics events, both read from the view model's analyticInteractor. On failure it
 * passes the error on and clears loading, and it sends no event.
 */
package app.cart2

import app.analytics.events2.AddToCartBuilder
import app.analytics.events2.customerType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketingOptIn
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import app.event.AddToCartEvent
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.MenuItem

/**
 * baseItem may be null; the item fields read from it through safe calls are then null in the first
 * event.
 */
internal class AddToCartAction(private val viewModel: CartViewModel, private val baseItem: MenuItem?) : (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        val throwable = result.exceptionOrNull()
        if (null == throwable) {
            // Cannot throw here, since the result carries no exception.
            val cart: Cart = result.getOrThrow()
            viewModel.loadingState.value = false

            viewModel.onCartUpdated(cart)
            viewModel.updateCart(cart, false)

            // The added item is reported as an "add_to_cart" event and as an "Add to cart" event
            val analyticInteractor = viewModel.analyticInteractor
            // Zero-based position of the item, e.g. 2 for the third menu item; -1 if it is not in
            // the list, and null before menu items are loaded.
            val index: Int? = viewModel.menuItems?.indexOf(baseItem)
            // Quantity is fixed at 1 and itemVariant is left null.
            analyticInteractor.analytics.track(
                AddToCartBuilder(
                    "add_to_cart",
                    itemId = analyticInteractor.productId(baseItem),
                    itemName = baseItem?.product?.name,
                    price = baseItem?.price?.amount,
                    itemCategory = baseItem?.product?.category?.name,
                    itemVariant = null,
                    index = index,
                    quantity = 1,
                    dispositionType = analyticInteractor.occasion(),
                    hutId = analyticInteractor.storeId(),
                    userStatus = analyticInteractor.loginStatus(),
                    customerId = analyticInteractor.userId(),
                    firstName = analyticInteractor.userFirstName(),
                    lastName = analyticInteractor.userLastName(),
                    email = analyticInteractor.userEmail(),
                    language = analyticInteractor.languageCode(),
                    country = analyticInteractor.marketCode(),
                    phone = analyticInteractor.userPhoneNumber(),
                    gender = analyticInteractor.userGender(),
                    isReceiveMarketing = analyticInteractor.marketingOptIn(),
                    customerStatus = analyticInteractor.customerType()
                ).build()
            )

            val itemParams = viewModel.analyticInteractor.buildItemEvent(baseItem)
            val eventParams = hashMapOf<String, Any?>("event_name" to "Add to cart")
            // Item parameters go in after event_name, so an item key of that name would replace
            // it.
            eventParams.putAll(itemParams)
            viewModel.analyticInteractor.analytics.track(AddToCartEvent(eventParams))
        } else {
            viewModel.onError(throwable)
            viewModel.loadingState.value = false
        }
    }
}
