/*
 * Builds a ReactorCartRepositoryImpl from nine collaborators resolved from the Koin scope: the
 * cart item API and store, summary mapper, request builder, and the checkout, user, market config,
 * loyalty and user-repository dependencies. Each argument is positional and typed explicitly, so
 * the list must stay in the constructor's parameter order. If any of the nine types has no
 * registration, Koin cannot resolve it and the whole build fails. Injection-time parameters are
 * ignored.
 */
package app.di3

import app.cart.CartItemApi
import app.cart.CartStore
import app.cart.ReactorCartRepositoryImpl
import app.store.CheckoutStore
import app.store.MarketConfigStore
import app.store.UserStore
import auth2.UserRepository
import cart.mapping.CartSummaryMapper
import com.talnenor.universal.data.reactor.cart.request.CartRequestBuilder
import loyalty.rewards.LoyaltyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartDefinition : Function2<Scope, ParametersHolder, ReactorCartRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReactorCartRepositoryImpl = ReactorCartRepositoryImpl(
        scope.get<CartItemApi>(),
        scope.get<CartStore>(),
        scope.get<CartSummaryMapper>(),
        scope.get<CartRequestBuilder>(),
        scope.get<CheckoutStore>(),
        scope.get<UserStore>(),
        scope.get<MarketConfigStore>(),
        scope.get<LoyaltyRepository>(),
        scope.get<UserRepository>()
    )
}
