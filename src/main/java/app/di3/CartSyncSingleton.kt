/*
 * Koin definition assembling ReactorProductContentRepositoryImpl; each of its five named arguments
 * is resolved from the scope by that parameter's type when the definition runs.
 */
package app.di3

import product.ProductRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.repository.ReactorProductContentRepositoryImpl

val CartSyncSingleton: (Scope, ParametersHolder) -> ProductRepository = { it, _ ->
    ReactorProductContentRepositoryImpl(
        service = it.get(),
        mapper = it.get(),
        dispositionManager = it.get(),
        marketConfigManager = it.get(),
        productContentDao = it.get(),
    )
}
