package app.marketconfig.api

/**
 * Integer limits that a market may set for delivery.
 */
interface DeliveryLimits {
    fun getMaxSearchRadius(): Int
    fun getMaxDistance(): Int
    fun getMinDistance(): Int
    fun getSearchDistance(): Int
}
