package app.reactor.cart

import app.provider.ProviderHolder
import cart.usecase.RemoveCartItemsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.Result

/**
 * UseCase to get the deals currently in the cart
 *
 * Delegates to ReactorCartRepository.getCartDeals().
 */
class ReactorGetCartDealsUseCase(
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder,
) : RemoveCartItemsUseCase {

    /**
     * Get the deals in the cart.
     */
    override fun invoke2(scope: CoroutineScope, params: RemoveCartItemsUseCase.RemoveCartItemsParams, onResult: (Result<*>) -> Unit) {
        super.invoke2(scope, params, onResult)
    }

    /**
     * The params are not read, so any RemoveCartItemsParams yields the same deals flow; its
     * element type is unchecked here.
     */
    override fun createFlow(params: RemoveCartItemsUseCase.RemoveCartItemsParams): Flow<*> {
        return reactorCartRepository.getCartDeals()
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}
