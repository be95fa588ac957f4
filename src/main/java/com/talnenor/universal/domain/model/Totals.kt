/*
 * Holds order money amounts as BigDecimal, which avoids binary floating-point rounding, with
 * separate lists of tax and surcharge entries.
 */
package com.talnenor.universal.domain.model

import java.math.BigDecimal

data class Totals(
    val subTotal: BigDecimal,
    val total: BigDecimal,
    val discount: BigDecimal,
    val tax: BigDecimal,
    val giftCard: BigDecimal,
    val preCredits: BigDecimal,
    val taxes: List<CartPrice>,
    val surcharges: List<CartPrice>
)
