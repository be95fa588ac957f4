/*
 * Stores the market configuration under one preference key. Each of its fields is exposed as a
 * nullable property, and each property reads the stored config afresh, so all of them yield null
 * until setMarketConfig has been called.
 */
package app.storage

import android.content.SharedPreferences
import app.store.MarketConfigStore
import com.talnenor.universal.domain.model.MarketConfig
import data.prefs.PreferenceDelegate
import java.util.Locale

class MarketConfigCache(
    prefs: SharedPreferences
) : MarketConfigStore {

    private var prefMarketConfig: MarketConfig? by PreferenceDelegate(
        "pref_market_config",
        MarketConfigTypeToken().type,
        prefs
    )

    override val currency get() = get()?.sectorId

    override val locale get() = get()?.countryCode

    override val countryCode get() = get()?.countryCode

    override val timeZone get() = get()?.sectors

    /**
     * Lowercases with the device's default locale, so the result can differ between devices with
     * different locales.
     */
    override val language get() = get()?.sectorLocale?.lowercase(Locale.getDefault())

    override fun clear() {
        prefMarketConfig = null
    }

    override fun setMarketConfig(marketConfig: MarketConfig) {
        prefMarketConfig = marketConfig
    }

    override fun get() = prefMarketConfig
}
