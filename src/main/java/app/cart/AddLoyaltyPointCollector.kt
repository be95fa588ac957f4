/*
 * Adapts values from an upstream flow into Cart values: each one is cast to CartSummaryDto, mapped
 * by the repository's cartSummaryMapper, then emitted downstream.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.FlowCollector

class AddLoyaltyPointCollector<T>(
    private val downstream: FlowCollector<Cart>,
    private val repository: ReactorCartRepositoryImpl
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a CartSummaryDto throws ClassCastException here.
        repository.cartSummaryMapper.map(value as CartSummaryDto).also {
            downstream.emit(it)
        }
    }
}
