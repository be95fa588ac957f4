/*
 * Receives the gift card use case's result for GiftCardViewModel and writes it into that view
 * model's state. On success the balance is formatted into balanceState and an "Add Gift Card"
 * event is tracked. On failure an error event is tracked, and the mapped message goes to
 * errorState3 if it is titled, otherwise to onError.
 */
package giftcard.ui

import app.analytics.events2.CouponBuilder
import app.ui.model.UiMessage
import com.talnenor.universal.domain.model.GiftCard
import extensions.orZero as toPriceValue

class AddGiftCardResultHandler(
    val viewModel: GiftCardViewModel
) : (Result<GiftCard>) -> Unit {
    override fun invoke(result: Result<GiftCard>) {
        // Cleared before branching, so loading ends for both success and failure.
        viewModel.loadingState.value = false
        result.fold(
            onSuccess = {
                viewModel.balanceState.value = viewModel.currencyFormatter.formatPrice(it.balance.toPriceValue())
                viewModel.couponAnalyticInteractor.tracker.track(
                    CouponBuilder("Add Gift Card", giftCardValue = it.balance).toEvent()
                )
            },
            onFailure = {
                viewModel.couponAnalyticInteractor.tracker.track(
                    CouponBuilder("Gift Card error", error = it.message).toEvent()
                )
                when (val messageToUser = viewModel.errorMessageHandler.map(it)) {
                    is UiMessage.TitledMessage -> viewModel.errorState3.value =
                        messageToUser.message
                    else -> viewModel.onError(it)
                }
            }
        )
    }

}
