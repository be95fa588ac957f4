/*
 * Bundles an analytics tracker with the user, order timing, market config and customer status
 * stores that AnalyticsDataSource requires as overridden properties.
 */
package app.ordertracking

import app.analytics.events2.AnalyticsDataSource
import analytics2.AnalyticTracker
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore

class AnalyticInteractor(
    val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore
) : AnalyticsDataSource
