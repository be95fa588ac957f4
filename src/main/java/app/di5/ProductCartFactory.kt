package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import app.reactor.cart.ReactorCustomizeItemUseCase

/**
 * Builds ReactorCustomizeItemUseCase from the cart repository, then ProviderHolder.
 */
internal object ProductCartFactory : (fw.a_2, cw.a_2) -> ReactorCustomizeItemUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		ReactorCustomizeItemUseCase(
			scope.b(ReactorCartRepository::class, null, null) as ReactorCartRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
