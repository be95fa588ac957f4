/*
 * Places an order from the current cart. Each cart result emitted by getCart becomes a placeOrder
 * flow through placeOrderContinuation, and getCoroutineContext returns the injected
 * dispatcherProvider.
 */
package checkout2

import app.payment.usecase.PaymentOptionsUseCase
import app.payment.usecase.PaymentOptionsUseCase.OrderParams
import app.provider.ProviderHolder
import app.reactor.cart.ReactorCartRepository
import com.talnenor.universal.domain.model.order.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class PlaceOrderUseCase(
    private val reactorOrderRepository: ReactorOrderRepository,
    private val reactorCartRepository: ReactorCartRepository,
    override val dispatcherProvider: ProviderHolder
) : PaymentOptionsUseCase {

    override fun createFlow(params: OrderParams): Flow<Result<Order>> {
        // flatMapLatest cancels the running order flow when a new cart result arrives, so only the
        // latest cart's order emissions reach the collector. A failed cart result throws inside
        // the lambda and ends the whole flow with that exception.
        return reactorCartRepository.getCart()
            .flatMapLatest { reactorOrderRepository.placeOrderContinuation(it, params) }
    }

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider
}
