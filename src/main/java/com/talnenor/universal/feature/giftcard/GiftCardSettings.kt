package com.talnenor.universal.feature.giftcard

import app.marketconfig.api.MarketSettings
import app.marketconfig.api.OrderDefaults

/**
 * The gift card screen's names for the market's order defaults: the card number's prefix and
 * length and the PIN's length (MarketOrderDefaults reads them from the market config).
 */
val MarketSettings.orderDefaults: OrderDefaults get() = getOrderDefaults()

val OrderDefaults.cardPrefix: String get() = getGiftCardPrefix()

val OrderDefaults.cardMaxLength: Int get() = getGiftCardNumberLength()

val OrderDefaults.pinMaxLength: Int get() = getGiftCardPinLength()
