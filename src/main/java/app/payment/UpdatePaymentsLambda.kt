/*
 * Clears isLoading after saving the payment choice, then sets updateSuccess or updateError to
 * null; the Boolean result is ignored.
 */
package app.payment

class UpdatePaymentsLambda(private val viewModel: PaymentPreferencesViewModel) : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        viewModel.isLoading.value = false
        result.fold(
            onSuccess = {
                viewModel.updateSuccess.value = null
            },
            onFailure = { viewModel.updateError.value = null }
        )
    }
}
