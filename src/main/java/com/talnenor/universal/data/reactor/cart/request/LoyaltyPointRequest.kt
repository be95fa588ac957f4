/*
 * Carries a loyalty balance as a BigDecimal, so decimal values stay exact.
 */
package com.talnenor.universal.data.reactor.cart.request

import java.math.BigDecimal

data class LoyaltyPointRequest(
    val currentBalance: BigDecimal
)
