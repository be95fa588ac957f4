package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.CartUseCase
import app.reactor.cart.ReactorCartRepository

/**
 * Builds CartUseCase from scope; either cast fails at runtime on a mismatched type.
 */
internal object OrderSummaryFactory : (fw.a_2, cw.a_2) -> CartUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		CartUseCase(
			scope.b(ReactorCartRepository::class, null, null) as ReactorCartRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
