/*
 * Decides how to apply an order once its payment has been checked, either by publishing the order
 * for a UI update or by passing it to onCheckoutUiChanged.
 */
package checkout3

import app.ui.model.CheckoutUi
import app.ui.model.getPayment
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

internal class OnPaymentVerified(
    private val order: CheckoutUi,
    private val viewModel: CheckoutViewModel
) : Function1<Result<Boolean>, Unit> {

    override fun invoke(result: Result<Boolean>) {

        result.exceptionOrNull()?.let {

        } ?: run {
            val isPaymentVerified = result.getOrThrow()
            val selectedPaymentId = order.getPayment()?.id
            val checkoutContainer = order.checkoutContainer
            // A verified payment goes to checkoutUiUpdateState when its id differs from the stored
            // preference, or when the id matches, equals the literal checked below, and the
            // payment mode has changed. Every other case calls onCheckoutUiChanged with false. For
            // example, a matching id that is not that literal gives isSamePaymentFlow true and a
            // switched flag of false, so onCheckoutUiChanged runs.
            if (isPaymentVerified) {
                val isSamePaymentFlow =
                    selectedPaymentId == checkoutContainer.paymentIdUserPreference
                val isRazorpayPaymentModeSwitched = isSamePaymentFlow &&
                        selectedPaymentId == "razorpay" &&
                        checkoutContainer.paymentUserPreference != order.getPayment()?.payment
                if (!isSamePaymentFlow || isRazorpayPaymentModeSwitched) {
                    viewModel.checkoutUiUpdateState.value = order
                } else {
                    viewModel.onCheckoutUiChanged(order, false)
                }
            } else {
                viewModel.onCheckoutUiChanged(order, false)
            }
        }
    }
}
