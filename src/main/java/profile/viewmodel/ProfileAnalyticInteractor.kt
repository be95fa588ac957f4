/*
 * Bundles the analytics tracker with the user, order timing, market config and customer status
 * stores that AnalyticsDataSource requires. Profile callbacks read event values through it and
 * send events with the tracker.
 */
package profile.viewmodel

import analytics2.AnalyticTracker
import app.analytics.events2.*
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore

class ProfileAnalyticInteractor(
    val analytics: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore,
) : AnalyticsDataSource {
    /** The tracker the profile screens send their events to. */
    val tracker: AnalyticTracker
        get() = analytics
}
