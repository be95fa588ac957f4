package app.startup

import app.analytics.events2.*
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import analytics2.AnalyticTracker

class OnboardingAnalytics(
        val analytics: AnalyticTracker,
        private val userManager: UserStore,
        private val dispositionManager: OrderTimingStore,
        private val marketConfigManager: MarketConfigStore,
        private val customerStatusManager: CustomerStatusStore
) : AnalyticsDataSource {

    /**
     * Builds one screen-view event with type onboarding and no cart. The other fields come
     * from the helper calls, then the event goes straight to the tracker.
     */
    fun trackEvent(screenName: String) {
        CustomerScreenViewBuilder(
                screenName = screenName,
                type = "onboarding",
                currency = marketCode(),
                cartId = null,
                userStatus = loginStatus(),
                dispositionType = deliveryType(),
                hutId = storeId(),
                customerId = userId(),
                firstName = userFirstName(),
                lastName = userLastName(),
                email = userEmail(),
                platformLanguage = deviceLanguage(),
                platformCountry = marketCurrency(),
                phone = userPhoneNumber(),
                gender = userAddressId(),
                isReceiveMarketing = marketingOptIn(),
                customerStatus = customerType()
        ).build().let(analytics::track)
    }

    /**
     * Each source accessor returns its injected store unchanged, so the helper calls above read
     * the same stores this class was built with.
     */
    override fun session(): UserStore = userManager

    override fun dispositionSource(): OrderTimingStore = dispositionManager

    override fun marketConfigSource(): MarketConfigStore = marketConfigManager

    override fun customerHistory(): CustomerStatusStore = customerStatusManager

}
