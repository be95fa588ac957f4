/*
 * Gift card details; every field is optional and defaults to null, so GiftCard() builds a card
 * with nothing set.
 */
package com.talnenor.universal.domain.model

import java.math.BigDecimal

data class GiftCard(
    val cardNumber: String? = null,
    val title: String? = null,
    val message: String? = null,
    val amount: BigDecimal? = null,
    val balance: BigDecimal? = null
)
