/*
 * Collector used by InitCartAndCacheFlow: casts each incoming value to CartSummaryDto, maps it
 * with cartSummaryMapper and forwards the resulting Cart to the wrapped collector.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.FlowCollector

class InitCartAndCacheCollector<T>(
    private val flowCollector: FlowCollector<Cart>,
    private val output: ReactorCartRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mapped = output.cartSummaryMapper.map(value as CartSummaryDto)
        flowCollector.emit(mapped)
    }
}
