/*
 * Handles the result of saving a payment method. On success it tracks an add_payment_info purchase
 * event, built from the returned cart's items and the order's selected payment name, and then
 * stores the method in the checkout manager. On failure it passes the error to onError.
 */
package checkout3

import app.analytics.events2.PurchaseBuilder
import app.analytics.events2.buildCartItemParams
import app.ui.model.CheckoutUi
import app.ui.model.getPayment
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.payment.PaymentMethod
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

internal class OnPaymentMethodSaved(
    private val viewModel: CheckoutViewModel,
    private val order: CheckoutUi,
    private val paymentMethod: PaymentMethod
) : Function1<Result<Cart>, Unit> {

    override fun invoke(result: Result<Cart>) {
        viewModel.run {
            result.exceptionOrNull()?.let {
                viewModel.onError(it)
            } ?: run {
                val cart = result.getOrThrow()

                val payment = order.getPayment()
                analyticInteractor.analytics.track(
                    PurchaseBuilder(
                        "add_payment_info",
                        analyticInteractor.buildCartItemParams(cart.cartItems),
                        paymentType = payment?.name
                    ).toEvent()
                )

                // The method is stored only on success, and only after the event has been tracked.
                checkoutManager.setPaymentMethod(paymentMethod)
            }

            // The checkout is reloaded and loading is cleared whether the save succeeded or
            // failed.
            viewModel.loadCheckout()
            viewModel.loadingState.value = false
        }
    }
}
