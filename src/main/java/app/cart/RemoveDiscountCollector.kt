/*
 * Maps each incoming CartSummaryDto to a Cart and forwards it as Result.success. A value of
 * another type throws ClassCastException instead of emitting a failure.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.FlowCollector

class RemoveDiscountCollector<T>(
    private val flowCollector: FlowCollector<Result<Cart>>,
    private val output: ReactorCartRepositoryImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val mapped = output.cartSummaryMapper.map(value as CartSummaryDto)
        flowCollector.emit(Result.success(mapped))
    }
}
