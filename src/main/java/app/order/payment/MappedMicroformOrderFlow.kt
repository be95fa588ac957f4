/*
 * Turns a flow of placed-order DTOs into a flow of domain orders. Collecting it collects the
 * source and hands each DTO to an inner collector, which maps it with the repository's orderMapper
 * and emits it wrapped in Result.success.
 */
package app.order.payment

import com.talnenor.universal.data.reactor.dto.PlaceOrderDto
import com.talnenor.universal.domain.model.order.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedMicroformOrderFlow(
    private val dto: Flow<PlaceOrderDto>,
    private val repository: ReactorOrderRepositoryImpl
) : Flow<Result<Order>> {

    override suspend fun collect(collector: FlowCollector<Result<Order>>) {
        dto.collect(MappedMicroformOrderCollector(collector, repository))
    }

    private class MappedMicroformOrderCollector(
        private val collector: FlowCollector<Result<Order>>,
        private val repository: ReactorOrderRepositoryImpl
    ) : FlowCollector<PlaceOrderDto> {

        /**
         * A mapper exception is not wrapped as a failed Result; it ends collection instead.
         */
        override suspend fun emit(value: PlaceOrderDto) {
            val mappedOrder = repository.orderMapper.map(value)
            collector.emit(Result.success(mappedOrder))
        }
    }
}
