/*
 * Implements the cart-update use case by turning its params into a repository call that replaces
 * cart items, passing the add and remove lists unchanged.
 */
package app.reactor.cart

import app.provider.ProviderHolder
import cart.usecase.UpdateCartItemsUseCase
import cart.usecase.UpdateCartItemsUseCase.Params

class CartUseCase(
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder
) : UpdateCartItemsUseCase {

    override fun createFlow(params: Params) = reactorCartRepository.replaceCartItems(params.addCartItems, params.removeCartItems)
}
