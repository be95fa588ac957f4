/*
 * Records a customer screen view for the checkout order-time step each time it is invoked with a
 * cart. Only the cart's id comes from the argument. Currency, login status, delivery type, store,
 * user details, marketing opt-in and customer type are all read through the view model's analytic
 * interactor helpers when the call is made. Like the other screen trackers here, it is a (Cart) ->
 * Unit, so it can be handed to any cart callback.
 */
package checkout3

import app.analytics.events2.CustomerScreenViewBuilder
import app.analytics.events2.customerType
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.analytics.events2.storeCode
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

/**
 * Tracks the view of the checkout order time screen
 */
class OrderTimeTracker(private val viewModel: CheckoutViewModel) : (Cart) -> Unit {
    /**
     * run makes the interactor the receiver, so analytics and the imported helper calls are
     * resolved against it inside the block.
     */
    override fun invoke(cart: Cart) {
        viewModel.analyticInteractor.run {
            // The screen name "checkout.ordertime" separates this view from the address and main
            // checkout views, which share the type "checkout".
            analytics.track(
                CustomerScreenViewBuilder(
                    screenName = "checkout.ordertime",
                    type = "checkout",
                    currency = marketCurrency(),
                    userStatus = loginStatus(),
                    dispositionType = deliveryType(),
                    hutId = storeCode(),
                    customerId = userId(),
                    cartId = cart.id,
                    firstName = userFirstName(),
                    lastName = userLastName(),
                    email = userEmail(),
                    platformLanguage = languageCode(),
                    platformCountry = marketCode(),
                    phone = userPhoneNumber(),
                    gender = userGender(),
                    isReceiveMarketing = marketingOptIn(),
                    customerStatus = customerType()
                ).build()
            )
        }
    }
}
