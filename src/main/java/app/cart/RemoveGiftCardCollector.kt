package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each incoming CartSummaryDto to a Cart and emits it as Result.success. Values of any other
 * type throw on the cast and are never emitted.
 */
class RemoveGiftCardCollector<T>(
    private val flowCollector: FlowCollector<Result<Cart>>,
    private val output: ReactorCartRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mapped = output.cartSummaryMapper.map(value as CartSummaryDto)
        flowCollector.emit(Result.success(mapped))
    }
}
