/*
 * Builds the app.reactor.promotion PromotionCache from the scope's OrderTimingStore; this is a
 * different type from the app.menu3 PromotionCache that CheckoutFlowDefinition resolves.
 */
package app.di3

import app.reactor.promotion.PromotionCache
import app.store.OrderTimingStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleUseCaseDefinition : Function2<Scope, ParametersHolder, PromotionCache> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PromotionCache = PromotionCache(
        scope.get<OrderTimingStore>()
    )
}
