/*
 * Supplies a Koin definition that builds PlaceOrderUseCase from three scope lookups, each by class
 * with no qualifier.
 */
package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import checkout2.PlaceOrderUseCase
import checkout2.ReactorOrderRepository

internal object AddressFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> PlaceOrderUseCase {
	/**
	 * Arguments are passed in constructor order. A missing binding makes scope.get throw before
	 * construction.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		PlaceOrderUseCase(
			scope.get(ReactorOrderRepository::class, null, null) as ReactorOrderRepository,
			scope.get(ReactorCartRepository::class, null, null) as ReactorCartRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
