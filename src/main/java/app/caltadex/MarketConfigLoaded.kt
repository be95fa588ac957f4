/*
 * Handles the market config for MenuPageViewModel. It stores the nutrition info query, then
 * chooses how past orders load before the menu. With the first flag set, it loads order history
 * only for the deals category. With the second flag set, it loads the last order. In every other
 * case, including a failed config, it stops menu loading, clears order history and last order, and
 * refreshes the menu items.
 */
package app.caltadex

import com.talnenor.universal.domain.model.MarketConfig
import cartorders.OrderHistoryQuery
import androidx.lifecycle.viewModelScope

internal class MarketConfigLoaded(val viewModel: MenuPageViewModel) :
        Function1<Result<MarketConfig>, Unit> {
    override fun invoke(result: Result<MarketConfig>) {
        val marketConfig = result.getOrNull()
        with(viewModel) {
            val resultException = result.exceptionOrNull()
            if (resultException == null) {
                marketConfig as MarketConfig
                query = marketConfig.nutritionInfo
                // The first flag takes precedence, so the second flag is checked only when the
                // first is off.
                if (marketConfig.roloFeatureEnable) {
                    if (isDealsCategory()) {
                        getOrderHistoryUsecase(viewModel.viewModelScope, OrderHistoryQuery.Params(), OrderHistoryLoaded(viewModel))
                    } else {
                        menuLoading.value = false
                        orderHistory = null
                        lastOrder = null
                        refreshMenuItems()
                    }
                } else if (marketConfig.orderAgainEnable) {
                    getLastOrderUseCase(viewModel.viewModelScope, Unit, LastOrderLoaded(viewModel))
                } else {
                    menuLoading.value = false
                    orderHistory = null
                    lastOrder = null
                    refreshMenuItems()
                }
            } else {
                menuLoading.value = false
                orderHistory = null
                lastOrder = null
                refreshMenuItems()
            }
        }
    }
}
