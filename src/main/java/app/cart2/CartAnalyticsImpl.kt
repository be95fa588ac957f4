package app.cart2

import analytics2.AnalyticTracker
import app.analytics.events2.AnalyticsDataSource
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore

/**
 * [AnalyticsDataSource] implementation for the cart module.
 *
 * Supplies the stores the interface's default methods read the event fields from.
 */
internal class CartAnalyticsImpl(
    val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore
) : AnalyticsDataSource {

    /**
     * Each accessor returns the store given to the constructor; the interface's default methods
     * read the user, order timing, market and customer-status event fields through these.
     */
    override fun session(): UserStore = userManager
    override fun dispositionSource(): OrderTimingStore = dispositionManager
    override fun marketConfigSource(): MarketConfigStore = marketConfigManager
    override fun customerHistory(): CustomerStatusStore = customerStatusManager
}
