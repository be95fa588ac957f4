/*
 * Loyalty data access: product info is looked up synchronously by id, while rewards and a token's
 * loyalty account come as Result flows.
 */
package loyalty.rewards

import com.talnenor.universal.domain.model.loyalty.Loyalty

import kotlinx.coroutines.flow.Flow

interface LoyaltyRepository {
    fun getProductInfos(ids: List<String>): List<Loyalty.ProductInfo>
    fun getRewards(): Flow<Result<List<Loyalty.Reward>>>
    /**
     * Emitted items may be null rather than a Result.
     */
    fun getLoyalty(token: String): Flow<Result<Loyalty>?>
}
