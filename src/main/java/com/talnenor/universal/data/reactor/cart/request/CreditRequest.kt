/*
 * Gift card credit payload: the amount, plus the card pin and number.
 */
package com.talnenor.universal.data.reactor.cart.request

import java.math.BigDecimal

data class CreditRequest(
    val amount: BigDecimal,
    val cardPin: String,
    val cardNumber: String
)
