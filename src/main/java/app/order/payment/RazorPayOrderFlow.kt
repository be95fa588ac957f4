/*
 * Adapts a flow of PlaceOrderDto into a flow of Result<Order>. Each collected item is mapped with
 * the repository's orderMapper, which is fetched again for every item, and is emitted as a
 * success.
 */
package app.order.payment

import com.talnenor.universal.data.reactor.dto.PlaceOrderDto
import com.talnenor.universal.domain.model.order.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RazorPayOrderFlow(
    private val source: Flow<PlaceOrderDto>,
    private val repository: ReactorOrderRepositoryImpl
) : Flow<Result<Order>> {
    override suspend fun collect(collector: FlowCollector<Result<Order>>) {
        source.collect { placeOrderDto ->
            val orderMapper = with(repository) { orderMapper }
            // A failure thrown here propagates to the collector instead of being wrapped in a
            // Result.
            val order = orderMapper.map(placeOrderDto)
            collector.emit(Result.success(order))
        }
    }
}
