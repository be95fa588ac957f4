/*
 * Supplies a Koin definition for the localisation DispositionSetupUseCase, imported under the
 * alias DispositionSetupUseCaseImpl, from four scope lookups.
 */
package app.di5

import app.localisation2.DispositionSetupUseCase as DispositionSetupUseCaseImpl
import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import app.store.OrderTimingStore
import product.ProductRepository

internal object CheckoutFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DispositionSetupUseCaseImpl {
	override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): DispositionSetupUseCaseImpl {
		// Dependencies are resolved in this order before construction
		val orderTimingStore = scope.get(OrderTimingStore::class, null, null) as OrderTimingStore
		val cartRepository = scope.get(ReactorCartRepository::class, null, null) as ReactorCartRepository
		val providerHolder = scope.get(ProviderHolder::class, null, null) as ProviderHolder
		// ProductRepository is resolved last but passed third. The constructor takes
		// orderTimingStore, cartRepository, productRepository and then providerHolder, so the
		// resolution order and the argument order differ.
		val productRepository = scope.get(ProductRepository::class, null, null) as ProductRepository
		return DispositionSetupUseCaseImpl(
			orderTimingStore,
			cartRepository,
			productRepository,
			providerHolder
		)
	}
}
