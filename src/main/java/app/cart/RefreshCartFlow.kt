/*
 * Exposes a CartSummaryDto flow as a Result<Cart> flow: collecting it collects the source through
 * a RefreshCartCollector, which maps each summary and wraps it as success.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshCartFlow(
    private val flow: Flow<CartSummaryDto>,
    private val output: ReactorCartRepositoryImpl
) : Flow<Result<Cart>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
        flow.collect(RefreshCartCollector(collector, output))
    }
}
