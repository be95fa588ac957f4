/*
 * Requests the coupon offer product when the market config enables the coupon offer menu and has
 * an offer id, and hands that result to ProductLoaded.
 */
package app.caltadex

import androidx.lifecycle.viewModelScope
import app.helpers.isNotBlank
import logging.Logger as Logger2
import com.talnenor.universal.domain.model.MarketConfig
import usecase2.GetProductUseCase

class MarketConfigHandler(private val viewModel: CouponDealsViewModel) : (Result<MarketConfig>) -> Unit {
    override fun invoke(result: Result<MarketConfig>) {
        // A disabled flag or a blank id does nothing, and a failure is only logged, and only when
        // a logger is registered.
        result.onSuccess { marketConfig ->
            if (marketConfig.couponOfferMenuDisplay && isNotBlank(marketConfig.couponOfferId)) {
                viewModel.couponByIdUseCase(viewModel.viewModelScope, GetProductUseCase.Params(marketConfig.couponOfferId), ProductLoaded(viewModel, marketConfig))
            }
        }.onFailure { cause ->
            if (Logger2.loggerCount() > 0) Logger2.log(null, cause.message.toString())
        }
    }
}
