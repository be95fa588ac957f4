/*
 * Invoked like a function, this merges extra rewards into a Loyalty account and subtracts the
 * points the current cart reserves from the balance. It then attaches product info to each reward
 * and returns the rewards sorted by cost, reading the cart and products through the use case's
 * repositories.
 */
package loyalty.rewards

import com.talnenor.universal.domain.model.loyalty.Loyalty
import com.talnenor.universal.domain.reactor.loyalty.GetLoyaltyUseCase

import kotlinx.coroutines.flow.firstOrNull

import java.math.BigDecimal

internal class LoyaltyRewardsCombiner(private val useCase: GetLoyaltyUseCase) {
    suspend operator fun invoke(loyalty: Loyalty, rewards: List<Loyalty.Reward>): Result<Loyalty> {
        // Only the first cart emission is read; an empty flow, a failed Result or missing loyalty
        // info means zero reserved points.
        val cart = useCase.cartRepository.getCurrentCart().firstOrNull()?.getOrNull()
        val reservedPoints = cart?.loyaltyInfo?.usedInThisOrder?.toBigDecimal() ?: BigDecimal.ZERO
        // distinctBy keeps the first reward for each dealId, so existing rewards win over new
        // duplicates. If loyalty.rewards is null, the new rewards are dropped. A null balance
        // gives newBalance zero; for example, 500 with 120 reserved gives 380.
        val updatedLoyalty = loyalty.copy(
            rewards = loyalty.rewards?.plus(rewards)?.distinctBy { it.dealId },
            newBalance = loyalty.accountBalance?.minus(reservedPoints) ?: BigDecimal.ZERO
        )
        // Null dealIds become empty strings, so the lookup list has one entry per reward.
        val dealIds = updatedLoyalty.rewards?.map { it.dealId.orEmpty() }
        val products = useCase.loyaltyRepository.getProductInfos(dealIds.orEmpty())

        val updatedRewards = updatedLoyalty.rewards?.let {
            // Drops rewards whose points are null, zero or negative. A reward with no matching
            // product id gets a null product.
            it.filter { reward -> reward.points?.let { points -> points > BigDecimal.ZERO } == true }
                .map { it.copy(product = products.find { product -> product.id == it.dealId }) }
                .sortedWith(RewardCostComparator())
        }
        // Null rewards become an empty list.
        return Result.success(updatedLoyalty.copy(rewards = updatedRewards.orEmpty()))
    }
}
