/*
 * Maps stored product content and loyalty DTOs into domain Loyalty values field by field. A
 * missing product entity still produces a ProductInfo. A missing rewards list stays null rather
 * than becoming empty.
 */
package app.loyalty3

import app.helpers.emptyIfNull
import app.product.ProductContentEntity
import com.talnenor.universal.data.reactor.dto.LoyaltyDto
import com.talnenor.universal.data.reactor.dto.ProductLoyaltyDto
import com.talnenor.universal.domain.model.Image
import com.talnenor.universal.domain.model.loyalty.Loyalty
import java.math.BigDecimal

internal class LoyaltyMapperImpl: LoyaltyMapper {
    override fun toProductInfo(productContentEntity: ProductContentEntity?): Loyalty.ProductInfo =
        with(productContentEntity) {
            // With a null entity every field is derived from null: id and title pass through
            // emptyIfNull, and the Image wraps a null source.
            Loyalty.ProductInfo(
                emptyIfNull(this?.id),
                emptyIfNull(this?.title),
                Image(this?.img)
            )
        }

    /**
     * A product reward's deal is the product itself, so its dealId is the product id. Points
     * become a BigDecimal.
     */
    override fun toReward(productLoyaltyDto: ProductLoyaltyDto): Loyalty.Reward = Loyalty.Reward(
        dealId = productLoyaltyDto.id,
        id = productLoyaltyDto.id,
        points = productLoyaltyDto.loyaltyPoints.toBigDecimal(),
        type = productLoyaltyDto.type
    )

    override fun toLoyalty(loyalty: LoyaltyDto): Loyalty = with(loyalty) {
        // Account rewards already carry their own dealId and points, so they are copied as they
        // are, unlike in toReward.
        Loyalty(
            accountBalance = this.accountBalance,
            rewards = this.rewards?.map { Loyalty.Reward(it.dealId, it.id, it.points, it.type) },
            loyaltyProviderAuthToken = this.loyaltyProviderAuthToken
        )
    }
}
