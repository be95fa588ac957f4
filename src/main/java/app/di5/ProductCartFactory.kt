/*
 * Supplies a Koin definition building ReactorCustomizeItemUseCase from the scope's
 * ReactorCartRepository and ProviderHolder.
 */
package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import app.reactor.cart.ReactorCustomizeItemUseCase

internal object ProductCartFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ReactorCustomizeItemUseCase {
	/**
	 * Resolves the same two classes as MenuFactory in the same order, each through an unqualified
	 * lookup and a cast.
	 */
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) =
		ReactorCustomizeItemUseCase(
			scope.get(ReactorCartRepository::class, null, null) as ReactorCartRepository,
			scope.get(ProviderHolder::class, null, null) as ProviderHolder
		)
}
