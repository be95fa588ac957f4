/*
 * Supplies a Koin definition building ReactorFlagUseCase from ConfigRepository and ProviderHolder,
 * the same pair BasketFactory resolves.
 */
package app.di5

import app.config4.ConfigRepository
import app.config4.ReactorFlagUseCase
import app.provider.ProviderHolder

internal object BasketItemFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ReactorFlagUseCase {
	/**
	 * Each lookup goes by class alone, in constructor order.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		ReactorFlagUseCase(
			scope.get(ConfigRepository::class, null, null) as ConfigRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
