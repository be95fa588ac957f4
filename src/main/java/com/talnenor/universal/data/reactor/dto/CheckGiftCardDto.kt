/*
 * Holds a gift card balance as an exact BigDecimal plus an expiry date string, both possibly null.
 */
package com.talnenor.universal.data.reactor.dto

import java.math.BigDecimal

data class CheckGiftCardDto(
    val giftCardBalance: BigDecimal? = null,
    val expiryDate: String? = null
)
