/*
 * Hands out market settings objects, each built around the config the store holds at the moment of
 * the call. Every getter creates a new instance, so a caller keeping one keeps that config
 * reference, while calling again picks up a newly stored config.
 */
package app.marketconfig.impl

import app.marketconfig.api.DeliveryLimits
import app.marketconfig.api.FeatureFlag
import app.marketconfig.api.MarketSettings
import app.marketconfig.api.OrderDefaults
import app.marketconfig.api.PhoneFormatter
import app.marketconfig.api.PhoneParser
import app.store.MarketConfigStore

class MarketSettingsProvider(
    private val marketConfigManager: MarketConfigStore
) : MarketSettings {
    override fun getFeatureFlags(): FeatureFlag = MarketFeatureFlag(marketConfigManager.get())
    override fun getOrderDefaults(): OrderDefaults = MarketOrderDefaults(marketConfigManager.get())
    override fun getDeliveryLimits(): DeliveryLimits = MarketDeliveryLimits(marketConfigManager.get())
    override fun getPhoneParser(): PhoneParser = MarketPhoneParser(marketConfigManager.get())
    override fun getPhoneFormatter(): PhoneFormatter = MarketPhoneFormatter(marketConfigManager.get())
}
