/*
 * Supplies a Koin definition building ReactorGetCartDealsUseCase from the scope's
 * ReactorCartRepository and ProviderHolder.
 */
package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import app.reactor.cart.ReactorGetCartDealsUseCase

internal object MenuFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ReactorGetCartDealsUseCase {
	/**
	 * The repository is passed first and the holder second, matching the constructor order.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		ReactorGetCartDealsUseCase(
			scope.get(ReactorCartRepository::class, null, null) as ReactorCartRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
