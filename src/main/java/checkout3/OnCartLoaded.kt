/*
 * Handles the payment-methods result for a loaded cart. It clears the error state, builds the
 * checkout UI state from the cart, the checkout and the mapped payment methods, sets the stepper
 * list from the checkout, then updates the stepper.
 */
package checkout3

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Checkout
import com.talnenor.universal.domain.model.payment.PaymentMethod
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

internal class OnCartLoaded(
    private val viewModel: CheckoutViewModel,
    private val cart: Cart,
    private val checkout: Checkout
) : Function1<Result<List<PaymentMethod>>, Unit> {

    override fun invoke(result: Result<List<PaymentMethod>>) {
        viewModel.errorState2.value = null
        viewModel.run {
            // A failed result gives null payment methods to the mapper instead of stopping, so the
            // order is still built.
            checkoutUiState.value = checkoutMapper.createOrder(
                cart = cart,
                checkout = checkout,
                payments = paymentUiMapper.mapPaymentMethods(result.getOrNull(), userManager.getUser())
            )
            stepperListState.value = stepperHelper.placeOrder(checkout)

            updateStepper()
        }
    }
}
