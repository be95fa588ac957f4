package checkout

import app.analytics.events2.CheckoutCtaBuilder

/**
 * Tracks the "add" call to action, then notifies the listener. With no listener, only the
 * analytics event happens.
 */
class AddActionHandler(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        val v = fragment.viewModel.analyticInteractor
        v.analytics.track(
            CheckoutCtaBuilder(
                action = "add",
                loginStatus = v.loginStatus(),
                customerType = v.customerType(),
                marketingOptIn = v.marketingOptIn()
            ).toEvent()
        )
        fragment.listener?.onCleared()
    }
}
