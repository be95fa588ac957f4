package app.localisation2

import app.localisation.query.DispositionCheckQuery
import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import app.store.OrderTimingStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import product.ProductRepository

/**
 * Sets the disposition, then follows the cart to produce the check result.
 */
class DispositionSetupUseCase(
    private val dispositionManager: OrderTimingStore,
    private val cartRepository: ReactorCartRepository,
    private val productContentRepository: ProductRepository,
    override val dispatcherProvider: ProviderHolder
) : DispositionCheckQuery {

    /**
     * Adds nothing to the inherited behaviour; scope, params and onResult are passed straight
     * through.
     */
    override fun invoke(
        scope: CoroutineScope,
        params: DispositionCheckQuery.DispositionParams,
        onResult: (Result<Boolean>) -> Unit
    ) {
        super.invoke(scope, params, onResult)
    }

    /**
     * setDisposition runs when the flow is built, not when it is collected, so it happens once per
     * buildFlow call even if the flow is never collected.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun createFlow(params: DispositionCheckQuery.DispositionParams): Flow<Result<Boolean>> {
        // Side effect: Set disposition
        dispositionManager.setDisposition(params.disposition)

        // Switches to the latest cart and reports whether the product content is available for it
        return cartRepository.getCurrentCart()
            .flatMapLatest { productContentRepository.checkAvailable() }
    }
}
