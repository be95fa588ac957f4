/*
 * Exposes a CartSummaryDto flow as a Cart flow: collecting it collects the upstream through an
 * AddLoyaltyPointCollector, which maps each summary before passing it to the downstream collector.
 */
package app.cart

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddLoyaltyPointFlow(
    private val upstream: Flow<CartSummaryDto>,
    private val repository: ReactorCartRepositoryImpl
) : Flow<Cart> {

    @InternalCoroutinesApi
    override suspend fun collect(downstream: FlowCollector<Cart>) {
        upstream.collect(AddLoyaltyPointCollector(downstream, repository))
    }
}
