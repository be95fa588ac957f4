/*
 * Models a loyalty account with a nullable balance, an optional reward list and a provider auth
 * token, plus newBalance, which defaults to zero when not supplied.
 */
package com.talnenor.universal.domain.model.loyalty

import com.talnenor.universal.domain.model.Image
import java.math.BigDecimal

data class Loyalty(
    val accountBalance: BigDecimal?,
    val rewards: List<Reward>?,
    val loyaltyProviderAuthToken: String?,
    val newBalance: BigDecimal = BigDecimal.ZERO
) {
    /**
     * A reward may reference a deal or a product, and both default to null.
     */
    data class Reward(
        val dealId: String? = null,
        val id: String?,
        val points: BigDecimal?,
        val type: String?,
        val product: ProductInfo? = null,
    )

    data class ProductInfo(
        val id: String,
        val name: String,
        val image: Image,
    )
}
