/*
 * Wraps a CartSummaryDto flow as a Result<Cart> flow. Each collection passes the source's values
 * through a new RemoveDiscountCollector, which maps them and wraps them as success.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveDiscountFlow(
    private val flow: Flow<CartSummaryDto>,
    private val output: ReactorCartRepositoryImpl
) : Flow<Result<Cart>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
        flow.collect(RemoveDiscountCollector(collector, output))
    }
}
