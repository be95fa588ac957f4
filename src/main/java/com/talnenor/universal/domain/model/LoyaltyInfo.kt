/*
 * Groups a Price to pay with point counts, two balances and a redemption flag.
 */
package com.talnenor.universal.domain.model

data class LoyaltyInfo(
    val needToPay: Price,
    val pointsGet: Int,
    val isAlreadyRedeem: Boolean,
    val dordaVanDealId: String?,
    val currentBalance: Int,
    val newBalance: Int,
    val usedInThisOrder: Int
)
