/*
 * Stores one MarketConfig and exposes its currency, locale, country code, time zone and language
 * as separate nullable values.
 */
package app.store

import com.talnenor.universal.domain.model.MarketConfig

interface MarketConfigStore {
    fun get(): MarketConfig?

    val currency: String?

    val locale: String?

    val countryCode: String?

    val timeZone: String?

    val language: String?

    fun setMarketConfig(marketConfig: MarketConfig)

    fun clear()
}
