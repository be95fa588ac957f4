/*
 * Reports that shipping details were saved. Each call sends three events in order:
 * add_shipping_info carrying the cart items and a shipping tier, a "save delivery details" CTA,
 * and a checkout stage event marking the address step as successful. The tier is derived from the
 * Disposition fixed at construction, so one instance always reports the same tier.
 */
package checkout3

import app.analytics.events2.CheckoutCtaBuilder
import app.analytics.events2.CheckoutStageBuilder
import app.analytics.events2.PurchaseBuilder
import app.analytics.events2.buildCartItemParams
import app.analytics.events2.customerType
import app.analytics.events2.loginStatus
import app.analytics.events2.marketingOptIn
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

class ShippingTracker(
    private val viewModel: CheckoutViewModel,
    private val disposition: Disposition
) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        viewModel
            .analyticInteractor
            .run {
                // Delivery maps to "delivery" and Collection to "collection"; any other
                // Disposition sends an empty tier.
                val tier = when (disposition) {
                    is Disposition.Delivery -> "delivery"
                    is Disposition.Collection -> "collection"
                    else -> ""
                }

                analytics.track(
                    PurchaseBuilder(
                        eventName = "add_shipping_info",
                        items = buildCartItemParams(cartData = cart.cartItems),
                        shippingTier = tier
                    ).toEvent()
                )
            }

        // The CTA builder is called positionally with only the CTA value, login status, marketing
        // opt-in and customer type.
        viewModel.analyticInteractor.run {
            analytics.track(
                CheckoutCtaBuilder(
                    "save delivery details",
                    loginStatus(),
                    marketingOptIn(),
                    customerType()
                ).toEvent()
            )
        }

        // Sent last, with only the address flag set.
        viewModel.analyticInteractor.run {
            analytics.track(
                CheckoutStageBuilder(
                    isAddressSuccessful = true
                ).toEvent()
            )
        }
    }
}
