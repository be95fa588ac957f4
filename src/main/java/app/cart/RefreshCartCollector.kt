package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts each value to CartSummaryDto, maps it to a Cart and emits it wrapped in Result.success.
 * Failures are never wrapped here; a bad cast throws.
 */
class RefreshCartCollector<T>(
    private val flowCollector: FlowCollector<Result<Cart>>,
    private val output: ReactorCartRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mapped = output.cartSummaryMapper.map(value as CartSummaryDto)
        flowCollector.emit(Result.success(mapped))
    }
}
