package app.reactor.cart

import app.provider.ProviderHolder
import cart.usecase.RemoveCartItemsUseCase
import com.talnenor.universal.domain.model.Cart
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
    override fun invoke(scope: CoroutineScope, params: RemoveCartItemsUseCase.Params, onResult: (Result<Cart>) -> Unit) {
        super.invoke(scope, params, onResult)
    }

    /**
     * The params are not read, so any Params yields the same deals flow; it
     * carries the cart.
     */
    override fun createFlow(params: RemoveCartItemsUseCase.Params): Flow<Result<Cart>> {
        return reactorCartRepository.getCartDeals()
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}
