/*
 * Holds a balance, optional rewards and a provider token, with BigDecimal for amounts.
 */
package com.talnenor.universal.data.reactor.dto

import java.math.BigDecimal

data class LoyaltyDto(
    val accountBalance: BigDecimal? = null,
    val rewards: List<Reward>? = null,
    val loyaltyProviderAuthToken: String?
) {
    data class Reward(
        val dealId: String?,
        val id: String?,
        val points: BigDecimal?,
        val type: String?
    )
}
