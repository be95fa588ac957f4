/*
 * Handles the result of an order-time confirmation. An error goes to the view model's onError; a
 * success rebuilds the current checkout UI state through refreshCheckout and updates the stepper.
 */
package checkout3

import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.presentation.checkout.CheckoutViewModel

internal class OnOrderTimeConfirmed(
    private val viewModel: CheckoutViewModel,
    private val orderTime: OrderTime?
) : Function1<Result<Boolean>, Unit> {

    override fun invoke(result: Result<Boolean>) {
        viewModel.run {
            result.exceptionOrNull()?.let {
                viewModel.onError(it)
            } ?: run {
                val validTime = result.getOrThrow()

                // Nothing is rebuilt or updated when no checkout UI state exists yet.
                viewModel.checkoutUiState.value?.let { order ->
                    checkoutUiState.value = checkoutMapper.refreshCheckout(order)
                    updateStepper()
                }
            }

            // Loading is cleared on both the error and the success path.
            loadingState.value = false
        }
    }
}
