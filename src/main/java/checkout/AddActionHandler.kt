/*
 * Runs when the add action fires on checkout. It tracks a checkout call-to-action event with the
 * value "add" and the user's login, customer and marketing status, then tells the listener, if
 * any, to clear.
 */
package checkout

import app.analytics.events2.CheckoutCtaBuilder
import app.analytics.events2.customerType
import app.analytics.events2.loginStatus
import app.analytics.events2.marketingOptIn

class AddActionHandler(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        val v = fragment.viewModel.analyticInteractor
        v.analytics.track(
            CheckoutCtaBuilder(
                ctaValue = "add",
                userStatus = v.loginStatus(),
                customerStatus = v.customerType(),
                isReceiveMarketing = v.marketingOptIn()
            ).toEvent()
        )
        fragment.listener?.onCleared()
    }
}
