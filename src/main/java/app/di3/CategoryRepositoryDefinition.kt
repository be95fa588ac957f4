/*
 * Koin definition that builds ReactorCategoryRepositoryImpl from five dependencies resolved from
 * the scope and ignores its parameters. The dependencies are the category service and mapper, the
 * market config and order timing stores, and the config repository.
 */
package app.di3

import category.CategoryMapper
import category.CategoryService
import category.ReactorCategoryRepositoryImpl
import app.config4.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.MarketConfigStore
import app.store.OrderTimingStore

object CategoryRepositoryDefinition : Function2<Scope, ParametersHolder, ReactorCategoryRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReactorCategoryRepositoryImpl {
        val service: CategoryService = scope.get()
        // The lookup uses the CategoryMapper interface type, not CategoryMapperImpl, so the scope
        // must hold a definition available under that interface.
        val mapper: CategoryMapper = scope.get()
        val marketConfigStore: MarketConfigStore = scope.get()
        val configRepository: ConfigRepository = scope.get()
        val orderTimingStore: OrderTimingStore = scope.get()
        return ReactorCategoryRepositoryImpl(service, mapper, marketConfigStore, configRepository, orderTimingStore)
    }
}
