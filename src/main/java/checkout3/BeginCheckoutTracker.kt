/*
 * Sends the begin_checkout purchase event for a cart, with its items converted by
 * buildCartItemParams and its totals' total and subtotal. As a (Cart) -> Unit, an instance can be
 * passed wherever a cart callback is expected.
 */
package checkout3

import app.analytics.events2.PurchaseBuilder
import app.analytics.events2.buildCartItemParams
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

class BeginCheckoutTracker(private val viewModel: CheckoutViewModel) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        viewModel.analyticInteractor.run {
            analytics.track(
                event = PurchaseBuilder(
                    eventName = "begin_checkout",
                    items = buildCartItemParams(cart.cartItems),
                    total = cart.totals.total,
                    subtotal = cart.totals.subTotal
                ).toEvent()
            )
        }
    }
}
