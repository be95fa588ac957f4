package app.account2

import analytics2.AnalyticTracker
import app.analytics.events2.AnalyticsDataSource
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore

/**
 * Supplies the stores that AnalyticsDataSource reads. Only the customer status store stays
 * private.
 */
class AccountPresenter(
    private val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    private val customerStatusManager: CustomerStatusStore
) : AnalyticsDataSource {

    /**
     * Exposes the private customer status store through the AnalyticsDataSource contract.
     */
    override fun customerHistory(): CustomerStatusStore = customerStatusManager

}
