/*
 * Supplies a Koin definition building the app.reactor.cart CartUseCase, not the giftcard3
 * interface of that name, from ReactorCartRepository and ProviderHolder.
 */
package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.CartUseCase
import app.reactor.cart.ReactorCartRepository

internal object OrderSummaryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> CartUseCase {
	/**
	 * Repository first, holder second, as the constructor takes them.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		CartUseCase(
			scope.get(ReactorCartRepository::class, null, null) as ReactorCartRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
