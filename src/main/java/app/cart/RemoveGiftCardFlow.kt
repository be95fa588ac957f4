/*
 * Wraps a CartSummaryDto flow as a Result<Cart> flow: each collection runs the source through a
 * new RemoveGiftCardCollector, which maps every summary and wraps it as success.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveGiftCardFlow(
    private val flow: Flow<CartSummaryDto>,
    private val output: ReactorCartRepositoryImpl
) : Flow<Result<Cart>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
        flow.collect(RemoveGiftCardCollector(collector, output))
    }
}
