/*
 * Handles the result of loading payment methods for PaymentPreferencesViewModel. On success it
 * maps the methods with the current user into a SelectableList, picks the selected entry and
 * publishes the list with that selection through preferredPayments. On failure it sets loadError
 * to null.
 */
package app.payment

import app.helpers.toLazyIterable
import app.ui.model.PaymentUi
import app.ui.model.SelectableList
import com.talnenor.universal.domain.model.payment.PaymentMethod

class LoadPaymentsLambda(private val viewModel: PaymentPreferencesViewModel) : (Result<List<PaymentMethod>>) -> Unit {

    override fun invoke(result: Result<List<PaymentMethod>>) {
        // Runs before the fold, so the progress value is cleared for both success and failure.
        viewModel.isLoading.value = false
        result.fold(
            onSuccess = { payments ->
                val paymentList: SelectableList<PaymentUi> =
                    viewModel.paymentUiMapper.mapPaymentMethods(payments, viewModel.userManager.getUser()).toLazyIterable()
                // Prefer the method matching both the stored id and type, then fall back to the id alone
                viewModel.selectedPaymentMethod =
                    paymentList.firstOrNull {
                        // getUser() is called again for each candidate; with a null user, both
                        // sides are compared against null.
                        val user = viewModel.userManager.getUser()
                        it.id == user?.paymentId && it.payment == user?.paymentMethod
                    } ?: paymentList.firstOrNull { it.id == viewModel.userManager.getUser()?.paymentId }

                viewModel.preferredPayments.value =
                    paymentList.toLazyIterable().apply { selected = viewModel.selectedPaymentMethod }
            },
            onFailure = { viewModel.loadError.value = null }
        )
    }
}
