/*
 * Unwraps a cart result and hands the cart to this repository's placeOrder. A failed result
 * rethrows its exception here instead of returning a flow.
 */
package checkout2

import app.payment.usecase.PaymentOptionsUseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.order.Order
import kotlinx.coroutines.flow.Flow

internal fun ReactorOrderRepository.placeOrderContinuation(
    cartResult: Result<Cart>,
    params: PaymentOptionsUseCase.OrderParams
): Flow<Result<Order>> {
    val cart = cartResult.getOrThrow()
    return placeOrder(cart, params)
}
