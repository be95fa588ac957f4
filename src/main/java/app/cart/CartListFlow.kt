/*
 * Turns a Cart flow into a Result<Cart> flow by collecting the source through the repository's
 * nested OrCreateCartCollector, which is given the downstream collector.
 */
package app.cart

import app.cart.ReactorCartRepositoryImpl.OrCreateCartCollector
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartListFlow(
    private val flow: Flow<Cart>
) : Flow<Result<Cart>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
        flow.collect(OrCreateCartCollector(collector))
    }
}
