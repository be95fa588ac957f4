package com.talnenor.universal.domain.model

import java.math.BigDecimal

/**
 * BigDecimal equals includes scale, so a displayValue of 1.0 does not equal 1.00. Discount
 * defaults to null.
 */
data class Price(val displayValue: BigDecimal, val discount: BigDecimal? = null) {
    /** The amount to pay, the value shown. */
    val amount: BigDecimal
        get() = displayValue
}
