/*
 * Contract for turning stored product content and loyalty network DTOs into the domain Loyalty
 * model and its parts.
 */
package app.loyalty3

import app.product.ProductContentEntity
import com.talnenor.universal.data.reactor.dto.LoyaltyDto
import com.talnenor.universal.data.reactor.dto.ProductLoyaltyDto
import com.talnenor.universal.domain.model.loyalty.Loyalty

internal interface LoyaltyMapper {
    /**
     * Accepts null, so a missing record still maps.
     */
    fun toProductInfo(productContentEntity: ProductContentEntity?): Loyalty.ProductInfo

    fun toReward(productLoyaltyDto: ProductLoyaltyDto): Loyalty.Reward

    fun toLoyalty(loyalty: LoyaltyDto): Loyalty
}
