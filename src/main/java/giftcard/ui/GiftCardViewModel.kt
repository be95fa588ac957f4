package giftcard.ui

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.ErrorMapper
import app.coupon2.CouponAnalytics
import app.livedata.SingleLiveEvent
import giftcard3.GiftCardUseCase
import pricing.PriceFormatter

class GiftCardViewModel(
    val addGiftCardUseCase: GiftCardUseCase,
    val errorMessageHandler: ErrorMapper,
    val currencyFormatter: PriceFormatter,
    val couponAnalyticInteractor: CouponAnalytics
) : BaseViewModel() {

    /**
     * Emits the formatted balance after a successful add.
     */
    val balanceState = SingleLiveEvent<String?>()

    /**
     * Emits the message text of titled gift card errors.
     */
    val errorState3 = SingleLiveEvent<String>()

    /**
     * Checks the card with the backend and applies its balance to the cart; the result reaches
     * balanceState or the error states through AddGiftCardResultHandler.
     */
    fun applyGiftCard(cardNumber: String, cardPin: String) {
        loadingState.value = true
        addGiftCardUseCase(viewModelScope, GiftCardUseCase.Params(cardNumber, cardPin), AddGiftCardResultHandler(this))
    }

}
