/*
 * Reads gift card settings from the market config, falling back to pin length 6, number length 10
 * and a fixed prefix when the config or field is null.
 */
package app.marketconfig.impl

import app.marketconfig.api.OrderDefaults
import com.talnenor.universal.domain.model.MarketConfig

class MarketOrderDefaults(val marketConfig: MarketConfig?) : OrderDefaults {
    override fun getGiftCardPinLength(): Int = marketConfig?.giftCardPinLength ?: 6
    override fun getGiftCardPrefix(): String = marketConfig?.giftCardPrefix ?: "100900"
    override fun getGiftCardNumberLength(): Int = marketConfig?.giftCardNumberLength ?: 10
}
