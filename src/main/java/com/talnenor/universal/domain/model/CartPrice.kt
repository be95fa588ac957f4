package com.talnenor.universal.domain.model

import java.math.BigDecimal

/**
 * One titled amount of the cart summary (a tax or a surcharge), already in major units.
 */
data class CartPrice(
    val title: String,
    val amount: BigDecimal
)
