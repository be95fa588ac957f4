/*
 * Records that the main checkout screen was shown, as two separate analytics events. The first is
 * a customer screen view built from the interactor's market, store and user helpers. The second is
 * an InCheckout event. Neither event reads the cart that is passed in.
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
import app.event.InCheckout
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

class CheckoutViewTracker(private val viewModel: CheckoutViewModel) : (Cart) -> Unit {
    override fun invoke(cartData: Cart) {
        viewModel.analyticInteractor.run {
            // Screen name and type are both "checkout". The cart id is sent as null here, unlike
            // the order-time and address screen views, which send cart.id.
            analytics.track(
                CustomerScreenViewBuilder(
                    screenName = "checkout",
                    type = "checkout",
                    currency = marketCurrency(),
                    userStatus = loginStatus(),
                    dispositionType = deliveryType(),
                    hutId = storeCode(),
                    customerId = userId(),
                    cartId = null,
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

        viewModel.analyticInteractor.run {
            // A second, independent track call whose map holds only event_name set to
            // "IN_Checkout".
            analytics.track(event = InCheckout(hashMapOf<String, Any?>("event_name" to "IN_Checkout")))
        }
    }
}
