package app.marketconfig.api

/**
 * Market order defaults, read through whatever config backs the implementation.
 */
interface OrderDefaults {
    fun getQuantityLimit(): Int
    fun getDefaultPostcode(): String
    fun getItemLimit(): Int
}
