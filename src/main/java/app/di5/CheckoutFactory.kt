package app.di5

import app.localisation2.DispositionSetupUseCaseImpl
import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import app.store.OrderTimingStore
import product.ProductRepository

internal object CheckoutFactory : (fw.a_2, cw.a_2) -> DispositionSetupUseCaseImpl {
	override fun invoke(scope: fw.a_2, parametersHolder: cw.a_2): DispositionSetupUseCaseImpl {
		// Dependencies are resolved in this order before construction
		val orderTimingStore = scope.b(OrderTimingStore::class, null, null) as OrderTimingStore
		val cartRepository = scope.b(ReactorCartRepository::class, null, null) as ReactorCartRepository
		val providerHolder = scope.b(ProviderHolder::class, null, null) as ProviderHolder
		val productRepository = scope.b(ProductRepository::class, null, null) as ProductRepository
		// Arguments follow the constructor order, not the resolution order. productRepository is
		// passed before providerHolder, although it is resolved after it.
		return DispositionSetupUseCaseImpl(
			orderTimingStore,
			cartRepository,
			productRepository,
			providerHolder
		)
	}
}
