package app.marketconfig.api

/**
 * The market's gift card limits, read through whatever config backs the implementation.
 */
interface OrderDefaults {
    fun getGiftCardPinLength(): Int
    fun getGiftCardPrefix(): String
    fun getGiftCardNumberLength(): Int
}
