/*
 * Clears the cart through the repository and resets the checkout payment method to null as each
 * cart result passes through. onEach re-emits every result unchanged, including failed ones.
 */
package app.giftcard

import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import app.store.CheckoutStore
import app.usecase.UseCase
import com.talnenor.universal.domain.model.Cart
import giftcard3.CartUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class RemoveGiftCardFromCartUseCase(val cartRepository: ReactorCartRepository, val checkoutManager: CheckoutStore, override val dispatcherProvider: ProviderHolder): CartUseCase {

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Cart>> =
        cartRepository.clearCart()
            .onEach(RemoveGiftCardFromCartCall(this))
}
