package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import checkout2.GetCartUseCase

/**
 * ProviderHolder comes before ReactorCartRepository here, the reverse of OrderSummaryFactory.
 */
internal object DeliveryFactory : (fw.a_2, cw.a_2) -> GetCartUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		GetCartUseCase(
			scope.b(ProviderHolder::class, null, null) as ProviderHolder,
			scope.b(ReactorCartRepository::class, null, null) as ReactorCartRepository
		)
}
