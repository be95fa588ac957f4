package app.marketconfig.api

/**
 * Maximum lengths that a market may set for the delivery and checkout fields.
 */
interface DeliveryLimits {
    fun getHouseNumberMaxLength(): Int
    fun getInstructionMaxLength(): Int
    fun getNameMaxLength(): Int
    fun getStreetMaxLength(): Int
}
