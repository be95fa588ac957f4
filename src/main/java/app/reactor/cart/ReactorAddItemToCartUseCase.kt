package app.reactor.cart

import app.provider.ProviderHolder
import cart.usecase.AddMenuItemUseCase
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlin.Result

/**
 * UseCase to add an item to the cart
 *
 * Each time the repository's cart flow emits, the flow switches to
 * ReactorCartRepository.addItemToCart() with the selected menu item.
 */
class ReactorAddItemToCartUseCase(
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder,
) : AddMenuItemUseCase {

    /**
     * Add an item to the cart.
     */
    override fun invoke(scope: CoroutineScope, params: AddMenuItemUseCase.Params, onResult: (Result<Cart>) -> Unit) {
        super.invoke(scope, params, onResult)
    }

    /**
     * menuItemSelect is captured by the lambda, so it stays fixed for the life of the returned
     * flow.
     */
    override fun createFlow(params: AddMenuItemUseCase.Params): Flow<Result<Cart>> {
        // getDispatcher() supplies the source flow; the lambda ignores its emitted cart value.
        return reactorCartRepository.getDispatcher().flatMapLatest {
            reactorCartRepository.addItemToCart(params.menuItemSelect)
        }
    }

    /**
     * Context comes from the injected ProviderHolder, not the repository.
     */
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}
