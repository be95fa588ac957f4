/*
 * Reports that the customer saved contact details during checkout. It first sends a save details
 * CTA event whose name, email and phone come from the Customer given at construction. The other
 * user fields come from the interactor helpers. It then sends a checkout stage event that marks
 * the contact step as successful.
 */
package checkout3

import app.analytics.events2.CheckoutCtaBuilder
import app.analytics.events2.CheckoutStageBuilder
import app.analytics.events2.birthday
import app.analytics.events2.customerType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketingOptIn
import app.analytics.events2.userGender
import app.analytics.events2.userId
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Customer
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

class SaveDetailsTracker(
    private val viewModel: CheckoutViewModel,
    private val customer: Customer?
) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        viewModel.analyticInteractor.run {
            // The name is split at its first space: "Ana Maria Cruz" gives Ana and Maria Cruz, and
            // "Ana" gives Ana and an empty last name. The phone joins prefix and phoneNumber.
            // Name, email and phone are null when customer is null.
            analytics.track(
                CheckoutCtaBuilder(
                    ctaValue = "save details",
                    firstName = customer?.name?.substringBefore(delimiter = " "),
                    lastName = customer?.name?.substringAfter(delimiter = " ", missingDelimiterValue = ""),
                    email = customer?.email,
                    dateOfBirth = null,
                    language = languageCode(),
                    country = marketCode(),
                    homeCity = null,
                    phone = customer?.phone?.run { prefix + phoneNumber },
                    gender = userGender(),
                    customerId = userId(),
                    userStatus = loginStatus(),
                    isReceiveMarketing = marketingOptIn(),
                    customerStatus = customerType(),
                    birthday = birthday()
                ).toEvent()
            )
        }

        // Sent as a separate track call after the CTA event, with only the contact flag set.
        viewModel.analyticInteractor.run {
            analytics.track(
                CheckoutStageBuilder(
                    isContactSuccessful = true
                ).toEvent()
            )
        }
    }
}
