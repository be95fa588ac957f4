/*
 * Builds a DispositionCategoryCache from the scope's OrderTimingStore and MarketConfigStore,
 * passed positionally in that order; injection parameters are not used.
 */
package app.di3

import app.menu2.DispositionCategoryCache
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairedUseCaseDefinition : Function2<Scope, ParametersHolder, DispositionCategoryCache> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DispositionCategoryCache = DispositionCategoryCache(
        scope.get<OrderTimingStore>(),
        scope.get<MarketConfigStore>()
    )
}
