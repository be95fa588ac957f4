package app.account2

import analytics2.AnalyticTracker
import app.analytics.events2.AnalyticsDataSource
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore

/**
 * Supplies the stores that AnalyticsDataSource reads.
 */
class AccountPresenter(
    val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore
) : AnalyticsDataSource {

    /**
     * Exposes the customer status store through the AnalyticsDataSource contract.
     */
    override fun customerHistory(): CustomerStatusStore = customerStatusManager

}
