/*
 * Wraps a flow of placed-order DTOs so each one reaches the downstream collector as a successful
 * Result holding the order built by the repository's orderMapper. Nothing runs until collect is
 * called, and each DTO is mapped as it arrives.
 */
package app.order.payment

import com.talnenor.universal.data.reactor.dto.PlaceOrderDto
import com.talnenor.universal.domain.model.order.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedOrderFlow(
    private val dto: Flow<PlaceOrderDto>,
    private val repository: ReactorOrderRepositoryImpl
) : Flow<Result<Order>> {

    override suspend fun collect(collector: FlowCollector<Result<Order>>) {
        dto.collect(MappedOrderCollector(collector, repository))
    }

    private class MappedOrderCollector(
        private val collector: FlowCollector<Result<Order>>,
        private val repository: ReactorOrderRepositoryImpl
    ) : FlowCollector<PlaceOrderDto> {

        /**
         * Mapping errors propagate out of collect rather than becoming Result.failure.
         */
        override suspend fun emit(value: PlaceOrderDto) {
            val mappedOrder = repository.orderMapper.map(value)
            collector.emit(Result.success(mappedOrder))
        }
    }
}
