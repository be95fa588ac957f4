/*
 * Per-emission side effect that clears the checkout payment method and ignores the cart result
 * itself.
 */
package app.giftcard

import com.talnenor.universal.domain.model.Cart

class RemoveGiftCardFromCartCall(private val useCase: RemoveGiftCardFromCartUseCase): suspend (Result<Cart>) -> Unit {
    override suspend fun invoke(result: Result<Cart>) = run {
        useCase.checkoutManager.setPaymentMethod(null)
    }
}
