/*
 * Assembles a ClearAppDataRepositoryImpl from fifteen stores and caches resolved from the Koin
 * scope. They cover cart, checkout, order timing, transactions, market config, attributes, user,
 * customer status, disposition, order settings, last order, categories, promotions, records and
 * logs. Arguments are positional, so their order here must match the constructor's.
 */
package app.di3

import app.cart.CartStore
import data.prefs.DispositionStore
import data.prefs.LastOrderStore
import data.prefs.CheckoutStore as OrderSettingsStore
import app.menu3.CategoryCache
import app.menu3.PromotionCache
import app.splash2.ClearAppDataRepositoryImpl
import app.storage2.LogStore
import app.storage2.RecordStore
import app.store.AttributesStore
import app.store.CheckoutStore
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore
import transaction.OrderTransactionStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two different CheckoutStore types are resolved: app.store.CheckoutStore under its own name and
 * data.prefs.CheckoutStore through the OrderSettingsStore import alias, which avoids a name clash;
 * Koin looks up each by its own type.
 */
object CheckoutFlowDefinition : Function2<Scope, ParametersHolder, ClearAppDataRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ClearAppDataRepositoryImpl = ClearAppDataRepositoryImpl(
        scope.get<CartStore>(),
        scope.get<CheckoutStore>(),
        scope.get<OrderTimingStore>(),
        scope.get<OrderTransactionStorage>(),
        scope.get<MarketConfigStore>(),
        scope.get<AttributesStore>(),
        scope.get<UserStore>(),
        scope.get<CustomerStatusStore>(),
        scope.get<DispositionStore>(),
        scope.get<OrderSettingsStore>(),
        scope.get<LastOrderStore>(),
        scope.get<CategoryCache>(),
        scope.get<PromotionCache>(),
        scope.get<RecordStore>(),
        scope.get<LogStore>()
    )
}
