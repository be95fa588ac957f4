/*
 * Koin definition that builds ReactorPromotionRepositoryImpl from six dependencies resolved from
 * the scope: a promotion mapper, the market config and user stores, a promotion cache, the
 * promotion API and an analytics tracker.
 */
package app.di3

import analytics2.AnalyticTracker
import app.config3.PromotionApi
import app.menu3.PromotionCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reactor.promotion.PromotionMapper
import app.reactor.promotion.ReactorPromotionRepositoryImpl
import app.store.MarketConfigStore
import app.store.UserStore

object PromotionRepositoryDefinition : Function2<Scope, ParametersHolder, ReactorPromotionRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReactorPromotionRepositoryImpl {
        val mapper: PromotionMapper = scope.get()
        val marketConfigStore: MarketConfigStore = scope.get()
        val promotionCache: PromotionCache = scope.get()
        val promoApi: PromotionApi = scope.get()
        val userStore: UserStore = scope.get()
        val analytics: AnalyticTracker = scope.get()
        // The six arguments are positional, so their order must match the constructor's parameter
        // list exactly.
        return ReactorPromotionRepositoryImpl(
            mapper, marketConfigStore, promotionCache, promoApi, userStore, analytics
        )
    }
}
