package app.orderhistory

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import cartorders.CartItemUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class AddLastOrderItemToCartUseCaseImpl(
    private val cartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder
) : CartItemUseCase {

    // Each emission of the cart stream is replaced by the result of adding the item.
    override fun createFlow(params: CartItemUseCase.CartItemParams): Flow<Any?> =
        cartRepository.observeCart().flatMapLatest {
            // flatMapLatest cancels this inner flow when the cart emits again, so only the latest
            // cart's call keeps running.
            cartRepository.removeItem(params.cartItem)
        }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
