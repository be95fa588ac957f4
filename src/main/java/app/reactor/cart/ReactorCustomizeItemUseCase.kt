package app.reactor.cart

import app.provider.ProviderHolder
import cart.usecase.CustomizeCartItemUseCase
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.Result

/**
 * UseCase to customize a cart item
 *
 * Delegates the given CartItemCustomize to ReactorCartRepository.customizeItem()
 * and returns the resulting Cart.
 */
class ReactorCustomizeItemUseCase(
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder,
) : CustomizeCartItemUseCase {

    /**
     * Customize a cart item.
     */
    override fun invoke(scope: CoroutineScope, params: CustomizeCartItemUseCase.Params, onResult: (Result<Cart>) -> Unit) {
        super.invoke(scope, params, onResult)
    }

    /**
     * The whole CartItemCustomize is passed in one call and the repository flow is returned
     * unwrapped, so failures reach the caller unchanged.
     */
    override fun createFlow(params: CustomizeCartItemUseCase.Params): Flow<Result<Cart>> {
        return reactorCartRepository.customizeItem(params.cartItemCustomize)
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}
