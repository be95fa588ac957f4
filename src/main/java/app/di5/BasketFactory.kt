package app.di5

import app.config4.ConfigRepository
import app.provider.ProviderHolder
import app.reactor.cart.ReactorGetMaxItemQuantityUseCase

/**
 * Builds ReactorGetMaxItemQuantityUseCase from ConfigRepository and ProviderHolder, in constructor
 * order.
 */
internal object BasketFactory : (fw.a_2, cw.a_2) -> ReactorGetMaxItemQuantityUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		ReactorGetMaxItemQuantityUseCase(
			scope.b(ConfigRepository::class, null, null) as ConfigRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
