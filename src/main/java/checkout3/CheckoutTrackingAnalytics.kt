/*
 * Holds the analytics tracker, the checkout store and the stores that AnalyticsDataSource
 * requires, and labels a cart's order type for analytics events.
 */
package checkout3

import analytics2.AnalyticTracker
import app.analytics.events2.AnalyticsDataSource
import app.store.CheckoutStore
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.DealCartItem

class CheckoutTrackingAnalytics(
    val analytics: AnalyticTracker,
    val checkoutManager: CheckoutStore,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore
) : AnalyticsDataSource {

    /**
     * Returns "deal" when any cart item is a DealCartItem. A null cart, a null item list or an
     * empty list gives "main".
     */
    fun orderTypeOf(cart: Cart?): String {
        val isDeal = cart?.cartItems?.any { it is DealCartItem } == true
        return if (isDeal) "deal" else "main"
    }
}
