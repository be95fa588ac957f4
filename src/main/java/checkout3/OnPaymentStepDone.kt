/*
 * Reloads the checkout when the payment step finishes, whatever its result.
 */
package checkout3

import com.talnenor.universal.presentation.checkout.CheckoutViewModel

internal class OnPaymentStepDone(
    private val viewModel: CheckoutViewModel
) : Function1<Result<Unit>, Unit> {

    override fun invoke(states: Result<Unit>) {
        viewModel.loadCheckout()
    }
}
