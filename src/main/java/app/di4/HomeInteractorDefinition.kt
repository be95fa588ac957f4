/*
 * Koin definition for HomeInteractor: each call resolves analytics plus the order timing, user,
 * market config, customer status and checkout stores from the scope and passes them to the
 * constructor; lookup parameters are unused.
 */
package app.di4

import analytics.Analytics
import home.HomeInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.store.CheckoutStore
import app.store.CustomerStatusStore
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import app.store.UserStore

class HomeInteractorDefinition private constructor() : (Scope, ParametersHolder) -> HomeInteractor {
    companion object {
        @JvmField
        val instance = HomeInteractorDefinition()
    }

    override fun invoke(scope: Scope, it: ParametersHolder): HomeInteractor {
        val analytics = scope.get<Analytics>()
        val orderTimingStore = scope.get<OrderTimingStore>()
        val userStore = scope.get<UserStore>()
        val marketConfigStore = scope.get<MarketConfigStore>()
        val customerStatusStore = scope.get<CustomerStatusStore>()
        val checkoutStore = scope.get<CheckoutStore>()
        // Arguments follow the constructor's order, with the checkout store second rather than
        // last. Analytics here is analytics.Analytics, not the analytics2 type aliased in the
        // tracker definition.
        return HomeInteractor(
            analytics,
            checkoutStore,
            orderTimingStore,
            userStore,
            marketConfigStore,
            customerStatusStore
        )
    }
}
