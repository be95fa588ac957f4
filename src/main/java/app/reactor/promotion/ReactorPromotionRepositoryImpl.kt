package app.reactor.promotion

import analytics2.AnalyticTracker
import app.config3.PromotionApi
import app.home.usecase.PromotionRepository
import app.menu3.PromotionCache
import app.store.MarketConfigStore
import app.store.UserStore
import com.talnenor.universal.domain.model.Promotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The hot deals (deal per day) of the market's sector and locale. A day's promotions are cached
 * (PromotionCache drops them when the disposition changes or after 4 hours); each response is
 * tracked by PromotionFetchFlow through userManager and analytics.
 */
class ReactorPromotionRepositoryImpl(
    private val mapper: PromotionMapper,
    private val marketConfigManager: MarketConfigStore,
    private val promotionCache: PromotionCache,
    private val promotionApi: PromotionApi,
    val userManager: UserStore,
    val analytics: AnalyticTracker,
) : PromotionRepository {

    override fun getPromotions(dayOfWeek: String): Flow<Result<List<Promotion>>> {
        val cached = promotionCache.getPromotions(dayOfWeek)
        if (cached != null) {
            return flowOf(Result.success(mapper.map(cached)))
        }
        val sector = marketConfigManager.get()?.sectorId.orEmpty()
        val locale = marketConfigManager.locale.orEmpty()
        return PromotionFetchFlow(
            promotionApi.getDealPerDay(dayOfWeek, sector, locale),
            this,
            dayOfWeek,
            sector,
            locale
        ).map { promotions ->
            promotionCache.storePromotions(promotions, dayOfWeek)
            Result.success(mapper.map(promotions))
        }
    }
}
