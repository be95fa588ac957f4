package app.ordertracking

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.inappreview.CheckInAppReviewUseCase
import app.livedata.SingleLiveEvent
import app.usecase.UseCase.UseCaseCompanion
import auth2.EmailValidationUseCase
import auth2.TokenValidationUseCase

class OrderTrackerViewModel(
    val getOrderTransactionUseCase: EmailValidationUseCase,
    private val getMarketBaseUrlCase: TokenValidationUseCase,
    val checkInAppReviewUseCase: CheckInAppReviewUseCase,
    private val orderTrackerMapper: OrderTrackerMapper,
    val analyticInteractor: AnalyticInteractor

): BaseViewModel() {

    /**
     * Set once per successful base URL fetch with the finished summary link.
     */
    val summaryUrl = SingleLiveEvent<String>()
    /**
     * Fired with no payload whenever the base URL fetch or the transaction id lookup fails.
     */
    val failureEvent = SingleLiveEvent<Unit>()
    /**
     * Carries the transaction id when the in-app review check says yes.
     */
    val reviewRequestEvent = SingleLiveEvent<String>()

    /**
     * Fetches the market base URL using a UseCase and builds a structured
     * order summary link using the Mapper.
     */
    fun fetchOrderSummaryUrl(transactionId: String) {
        getMarketBaseUrlCase(viewModelScope, UseCaseCompanion()) { result ->
            if (result.isSuccess) {
                // Cannot throw, because success was checked just above.
                val baseUrl = result.getOrThrow()
                val finalLink = orderTrackerMapper.buildSummaryUrl(baseUrl, transactionId)
                summaryUrl.value = finalLink
            }
            else{
                // A failure leaves summaryUrl untouched, so observers see only this event.
                failureEvent.value = null
            }
        }
    }

    /**
     * Run once the in-app review flow ends: loads the summary of the reviewed order again.
     */
    fun select(transactionId: String) = fetchOrderSummaryUrl(transactionId)
}
