package home

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import analytics2.AnalyticTracker
import app.analytics.events2.AnalyticsDataSource
import app.analytics.events2.customerType
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import java.util.UUID

/**
 * The home screen's analytics: the store, user and market values of AnalyticsDataSource for its
 * screen view and events, and the range of hot deal positions already reported as seen.
 */
class HomeAnalytics(
    val tracker: AnalyticTracker,
    override val userManager: UserStore,
    override val dispositionManager: OrderTimingStore,
    override val marketConfigManager: MarketConfigStore,
    override val customerStatusManager: CustomerStatusStore,
    private val context: Context
) : AnalyticsDataSource {

    /** The same tracker, under the names the home handlers use. */
    val analyticTracker: AnalyticTracker get() = tracker
    val analytics: AnalyticTracker get() = tracker

    // First and last hot deal positions of the last reported range; -1..-1 covers none.
    var trackedFirstPosition: Int = -1
    var trackedLastPosition: Int = -1

    override fun session(): UserStore = userManager

    override fun dispositionSource(): OrderTimingStore = dispositionManager

    override fun marketConfigSource(): MarketConfigStore = marketConfigManager

    override fun customerHistory(): CustomerStatusStore = customerStatusManager

    /** "repeat" for a customer with an order history, "new" otherwise. */
    fun userType(): String = customerType()

    /** The region of the chosen store's address, null while no store is chosen. */
    fun region(): String? = storeRegion()

    /** The device's ANDROID_ID, null when it cannot be read. */
    @SuppressLint("HardwareIds")
    fun deviceId(): String? =
        runCatching { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) }.getOrNull()

    /** One id for the whole run of the app, shared by every screen view it sends. */
    fun sessionId(): String = SESSION_ID

    private companion object {
        val SESSION_ID: String = UUID.randomUUID().toString()
    }
}
