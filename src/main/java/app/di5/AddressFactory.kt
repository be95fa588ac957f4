package app.di5

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import checkout2.PlaceOrderUseCase
import checkout2.ReactorOrderRepository

/**
 * The order repository, cart repository and ProviderHolder are passed positionally in constructor
 * order.
 */
internal object AddressFactory : (fw.a_2, cw.a_2) -> PlaceOrderUseCase {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2) =
		PlaceOrderUseCase(
			scope.b(ReactorOrderRepository::class, null, null) as ReactorOrderRepository,
			scope.b(ReactorCartRepository::class, null, null) as ReactorCartRepository,
			scope.b(ProviderHolder::class, null, null) as ProviderHolder
		)
}
