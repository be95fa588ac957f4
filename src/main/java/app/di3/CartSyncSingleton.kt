package app.di3

import product.ProductRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.repository.ReactorProductContentRepository

/**
 * All five dependencies resolve by type on first request, and the mapper received here is then
 * kept.
 */
val CartSyncSingleton: (Scope, ParametersHolder) -> ProductRepository = { it, _ ->
    ReactorProductContentRepository(
        productContentService = it.get(),
        productContentMapper = it.get(),
        orderTimingStore = it.get(),
        marketConfigStore = it.get(),
        recordStore = it.get(),
    )
}
