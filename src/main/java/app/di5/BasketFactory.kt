/*
 * Supplies a Koin definition that builds ReactorGetMaxItemQuantityUseCase from the scope's
 * ConfigRepository and ProviderHolder.
 */
package app.di5

import app.config4.ConfigRepository
import app.provider.ProviderHolder
import app.reactor.cart.ReactorGetMaxItemQuantityUseCase

internal object BasketFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ReactorGetMaxItemQuantityUseCase {
	/**
	 * Both lookups pass no qualifier and no parameters, so each resolves the default binding for
	 * its class.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		ReactorGetMaxItemQuantityUseCase(
			scope.get(ConfigRepository::class, null, null) as ConfigRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
