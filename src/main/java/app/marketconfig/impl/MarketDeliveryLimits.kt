package app.marketconfig.impl

import app.marketconfig.api.DeliveryLimits
import com.talnenor.universal.domain.model.MarketConfig

class MarketDeliveryLimits(val marketConfig: MarketConfig?) : DeliveryLimits {
    /**
     * Each limit uses the config field when present. Otherwise it falls back to 30 for the house number
     * and 100 for the other limits.
     */
    override fun getHouseNumberMaxLength(): Int = marketConfig?.checkoutHouseNoLengthMax ?: 30
    override fun getInstructionMaxLength(): Int = marketConfig?.maxInputDeliveryInstruction ?: 100
    override fun getNameMaxLength(): Int = marketConfig?.checkoutNameLengthMax ?: 100
    override fun getStreetMaxLength(): Int = marketConfig?.checkoutAddressLengthMax ?: 100
}
