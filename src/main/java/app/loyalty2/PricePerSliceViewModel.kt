/*
 * Holds the per-slice use case and formatter; PricePerSliceHandler posts the formatted price to
 * pricePerSlice.
 */
package app.loyalty2

import app.base.BaseViewModel
import app.cart.usecase.DoubleUseCase
import app.livedata.SingleLiveEvent
import pricing.PriceFormatter

class PricePerSliceViewModel(
    val getLoyaltyPricePerSliceUseCase: DoubleUseCase,
    val currencyFormatter: PriceFormatter
                            ) : BaseViewModel() {

    val pricePerSlice = SingleLiveEvent<String>()
}
