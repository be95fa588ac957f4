/*
 * Sets up Emarsys only when the market config enables it and provides both an application code and
 * a merchant id; otherwise it returns without setup. The config is read again for each check, and
 * the build's logging flag is passed as the last config argument.
 */
package app.analytics3

import android.app.Application
import app.config.Storage
import app.analytics4.EmarsysHelper as InAppHelper
import app.store.MarketConfigStore
import extensions.booleanOrDefault
import com.emarsys.Emarsys
import com.emarsys.config.EmarsysConfig

class InAppInitializer(
    private val context: Application,
    private val marketConfigManager: MarketConfigStore,
    private val buildConfigProvider: Storage
) : InAppHelper {
    override fun initialize() {
        if (!booleanOrDefault(marketConfigManager.get()?.emarsysEnable, false)) return
        if (marketConfigManager.get()?.emarsysApplicationCode == null) return
        if (marketConfigManager.get()?.emarsysMerchantId == null) return
        val merchantId = marketConfigManager.get()?.emarsysMerchantId
        val applicationCode = marketConfigManager.get()?.emarsysApplicationCode
        Emarsys.setup(
            EmarsysConfig(
                context,
                applicationCode,
                merchantId,
                emptyList<Any>(),
                true,
                null,
                null,
                buildConfigProvider.isLoggingEnabled()
            )
        )
    }
}
