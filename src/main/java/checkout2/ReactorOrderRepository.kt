/*
 * Declares order placement: placeOrder takes a cart plus order params and returns a flow of order
 * results.
 */
package checkout2

import app.payment.usecase.PaymentOptionsUseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.order.Order
import kotlinx.coroutines.flow.Flow

interface ReactorOrderRepository {
    fun placeOrder(cart: Cart, params: PaymentOptionsUseCase.OrderParams): Flow<Result<Order>>
}
