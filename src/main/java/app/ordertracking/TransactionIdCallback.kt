package app.ordertracking

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase.UseCaseCompanion

/**
 * Handles the order transaction id result: loads the order summary URL and
 * requests an in-app review when the check allows it.
 */
class TransactionIdCallback(private val viewModel: OrderTrackerViewModel) : (Result<String>) -> Unit {

    override fun invoke(result: Result<String>) {
        if (result.isSuccess) {
            val id = result.getOrThrow()
            // The summary fetch and the review check run independently. Neither waits for the
            // other.
            viewModel.fetchOrderSummaryUrl(id)
            viewModel.checkInAppReviewUseCase(viewModel.viewModelScope, UseCaseCompanion()) {
                // A failed check or a false result sends no review request.
                if (it.getOrNull() == true) {
                    viewModel.reviewRequestEvent.value = id
                }
            }
        } else {
            // No summary fetch or review check runs without an id.
            viewModel.failureEvent.value = null
        }
    }
}
