package app.marketconfig.impl

import app.marketconfig.api.DeliveryLimits
import com.talnenor.universal.domain.model.MarketConfig

class MarketDeliveryLimits(val marketConfig: MarketConfig?) : DeliveryLimits {
    /**
     * Each limit uses the config field when present. Otherwise it falls back to 30 for the radius
     * and 100 for the other limits.
     */
    override fun getMaxSearchRadius(): Int = marketConfig?.checkoutHouseNoLengthMax ?: 30
    override fun getMaxDistance(): Int = marketConfig?.maxInputDeliveryInstruction ?: 100
    override fun getMinDistance(): Int = marketConfig?.checkoutNameLengthMax ?: 100
    override fun getSearchDistance(): Int = marketConfig?.checkoutAddressLengthMax ?: 100
}
