/*
 * Sends onboarding screen-view events and supplies the stores that the AnalyticsDataSource lookups
 * draw on. trackEvent fills a CustomerScreenViewBuilder with values returned by lookup functions
 * such as marketCode() and loginStatus(), builds the event and passes it to the tracker. The four
 * override functions hand back the constructor stores, so each event reflects whatever the user,
 * disposition, market config and customer status stores hold at the moment of the call.
 */
package app.startup

import app.analytics.events2.*
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import analytics2.AnalyticTracker

class OnboardingAnalytics(
        val analytics: AnalyticTracker,
        override val userManager: UserStore,
        override val dispositionManager: OrderTimingStore,
        override val marketConfigManager: MarketConfigStore,
        override val customerStatusManager: CustomerStatusStore
) : AnalyticsDataSource {

    /**
     * Screen class is fixed to onboarding and occasion is always null; every other field is read
     * at call time, so repeated calls pick up changed state.
     */
    fun trackEvent(screenName: String) {
        CustomerScreenViewBuilder(
                screenName = screenName,
                screenClass = "onboarding",
                marketCode = marketCode(),
                occasion = null,
                loginStatus = loginStatus(),
                deliveryType = deliveryType(),
                storeId = storeId(),
                userId = userId(),
                userFirstName = userFirstName(),
                userLastName = userLastName(),
                userEmail = userEmail(),
                languageCode = languageCode(),
                marketCurrency = marketCurrency(),
                userPhoneNumber = userPhoneNumber(),
                userGender = userGender(),
                marketingOptIn = marketingOptIn(),
                customerType = customerType()
        ).build().let(analytics::track)
    }

    /**
     * The market currency, marketing opt-in and customer type the start screens send with their
     * own events (read through the AnalyticsDataSource lookups).
     */
    val marketCurrency: String?
        get() = (this as AnalyticsDataSource).marketCurrency()

    /**
     * The cast makes the call resolve to the AnalyticsDataSource function rather than to this
     * property of the same name.
     */
    val marketingOptIn: Boolean?
        get() = (this as AnalyticsDataSource).marketingOptIn()

    val customerType: String
        get() = (this as AnalyticsDataSource).customerType()

    /**
     * Each of these returns the matching constructor store unchanged as the AnalyticsDataSource
     * provider.
     */
    override fun session(): UserStore = userManager

    override fun dispositionSource(): OrderTimingStore = dispositionManager

    override fun marketConfigSource(): MarketConfigStore = marketConfigManager

    override fun customerHistory(): CustomerStatusStore = customerStatusManager

}
