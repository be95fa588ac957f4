/*
 * Serves loyalty data by combining the API, the product record store and the mapper. Reward offers
 * target the store of the current order disposition, or the market defaults. The account is
 * fetched again whenever the auth token changes.
 */
package app.loyalty3

import app.helpers.emptyIfNull
import app.helpers.toBearerHeader
import app.storage2.RecordStore
import app.store.AuthTokenSource
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import com.talnenor.universal.domain.model.loyalty.Loyalty
import com.talnenor.universal.domain.reactor.loyalty.LoyaltyException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import loyalty.rewards.LoyaltyRepository

internal class LoyaltyRepositoryImpl(
    private val loyaltyService: LoyaltyApi,
    private val productContentDao: RecordStore,
    private val loyaltyMapper: LoyaltyMapper,
    private val userTokenManager: AuthTokenSource,
    private val dispositionManager: OrderTimingStore,
    private val marketConfigManager: MarketConfigStore
) : LoyaltyRepository {

    /**
     * Returns one ProductInfo for each entry getByIds yields, null entries included.
     */
    override fun getProductInfos(ids: List<String>): List<Loyalty.ProductInfo> =
        productContentDao.getByIds(ids).map(loyaltyMapper::toProductInfo)

    /**
     * Each call builds a new flow from the disposition current at that moment.
     */
    override fun getRewards(): Flow<Result<List<Loyalty.Reward>>> =
        dispositionManager.get().let {
            // Each filter falls back on its own: the store id falls back to the market's default
            // store id, and the sector falls back to the market currency.
            loyaltyService.getProductLoyalty(
                storeId = it?.store?.storeId ?: emptyIfNull(marketConfigManager.get()?.localizationDefaultStoreId),
                sector = it?.store?.sector ?: emptyIfNull(marketConfigManager.currency),
            )
        }
            .map { rewards -> rewards.map { loyaltyMapper.toReward(it) } }
            .map { Result.success(it) }

    /**
     * flatMapLatest drops the request for an older token when a new one arrives.
     */
    override fun getLoyalty(marketId: String): Flow<Result<Loyalty>> =
        userTokenManager.getAuthTokenFlow().flatMapLatest { authToken ->
            authToken?.toBearerHeader()?.let {
                loyaltyService.getLoyaltyAccount(it, marketId)
                    .map { loyaltyMapper.toLoyalty(it) }
                    .map { Result.success(it) }
            } ?: run {
                // A null token or header ends the flow with this exception rather than with a
                // failure Result.
                throw LoyaltyException.HaveNoAuthorizeTokenException
            }
        }

}
