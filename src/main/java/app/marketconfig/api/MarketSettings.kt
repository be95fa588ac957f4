package app.marketconfig.api

/**
 * A single access point for market-specific settings and configurations.
 */
interface MarketSettings {
    /**
     * Each getter returns a separate settings view for the current market.
     */
    fun getFeatureFlags(): FeatureFlag
    fun getOrderDefaults(): OrderDefaults
    fun getDeliveryLimits(): DeliveryLimits
    fun getPhoneParser(): PhoneParser
    fun getPhoneFormatter(): PhoneFormatter
}
