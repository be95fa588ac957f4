/*
 * Supplies a Koin definition building GetCartUseCase from the scope's ProviderHolder and
 * ReactorCartRepository.
 */
package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import checkout2.GetCartUseCase

internal object DeliveryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GetCartUseCase {
	/**
	 * ProviderHolder is passed first here; keep this order in step with GetCartUseCase's
	 * constructor.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		GetCartUseCase(
			scope.get(ProviderHolder::class, null, null) as ProviderHolder,
			scope.get(ReactorCartRepository::class, null, null) as ReactorCartRepository
		)
}
