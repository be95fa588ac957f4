/*
 * Records the chosen payment method and refreshes the gift card message once the cart accepts it,
 * or reports the error; loading is cleared in both cases.
 */
package app.cart2

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.payment.PaymentMethod

internal class SelectPaymentCallback(private val viewModel: CartViewModel, private val selectedPaymentMethod: PaymentMethod?) : (Result<Cart>) -> Unit {
    override fun invoke(result: Result<Cart>) {
        val throwable = result.exceptionOrNull()
        if (null == throwable) {
            viewModel.checkoutManager.setPaymentMethod(selectedPaymentMethod)
            viewModel.updateGiftCardMessage()
        } else {
            viewModel.onError(throwable)
        }
        viewModel.loadingState.value = false
    }
}
