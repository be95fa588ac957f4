/*
 * Builds the order-history flow for the current store and user. It reads the timing, market-config
 * and user stores, checks them in a fixed order and throws the first failing
 * `OrderHistoryException` case. The checks run in the calling code before any flow exists. When
 * all of them pass, it hands a combined key and the limit to the repository.
 */
package com.talnenor.universal.domain.reactor.orderhistory

import app.orderhistory.OrderHistoryRepository
import app.provider.ProviderHolder
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import cartorders.OrderHistoryQuery
import com.talnenor.universal.domain.model.orderhistory.OrderHistory
import kotlinx.coroutines.flow.Flow

class OrderHistoryReactor(
    private val orderHistoryRepository: OrderHistoryRepository,
    private val dispositionManager: OrderTimingStore,
    private val userManager: UserStore,
    private val marketConfigManager: MarketConfigStore,
    override val dispatcherProvider: ProviderHolder
) : OrderHistoryQuery {
    /**
     * Each state read happens once per call, so the flow is bound to the store and currency read
     * at that moment.
     */
    override fun createFlow(params: OrderHistoryQuery.Params): Flow<Result<OrderHistory>> {
        val disposition = dispositionManager.get()
        val storeId = disposition?.store?.storeId
        val currency = marketConfigManager.currency
        val marketConfig = marketConfigManager.get()

        // A null config skips this check; only an explicit false flag rejects the call.
        if (marketConfig?.roloFeatureEnable == false)
            throw OrderHistoryException.RoloFeatureDisableException

        if (currency.isNullOrBlank())
            throw OrderHistoryException.SectorNotFoundException

        if (storeId.isNullOrBlank())
            throw OrderHistoryException.StoreNotFoundException

        if (userManager.isLoggedIn().not()) {
            throw OrderHistoryException.UserNotSignInException
        }

        // With currency "USD" and store "42", the key passed is "USD:42"; `params.limit` goes
        // through unchanged.
        return orderHistoryRepository.fetchOrderHistory(
            "$currency:$storeId",
            params.limit
        )
    }
}
