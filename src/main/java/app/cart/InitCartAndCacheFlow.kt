/*
 * Presents a CartSummaryDto flow as a Cart flow; each collection runs the source once through a
 * new InitCartAndCacheCollector, which maps every summary before passing it on.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitCartAndCacheFlow(
    private val flow: Flow<CartSummaryDto>,
    private val output: ReactorCartRepositoryImpl
) : Flow<Cart> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Cart>) {
        flow.collect(InitCartAndCacheCollector(collector, output))
    }
}
