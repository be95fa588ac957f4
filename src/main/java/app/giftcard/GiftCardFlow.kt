/*
 * Maps a flow of cart results to a flow of gift card results by wrapping the downstream collector,
 * converting each emission as it arrives.
 */
package app.giftcard

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.GiftCard
import com.talnenor.universal.domain.reactor.giftcard.AddGiftCardFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftCardFlow(val source: Flow<Result<Cart>>): Flow<Result<GiftCard>> {
    override suspend fun collect(collector: FlowCollector<Result<GiftCard>>) {
        source.collect(GiftCardMapCollector(collector))
    }

    private class GiftCardMapCollector(private val collector: FlowCollector<Result<GiftCard>>): FlowCollector<Result<Cart>> {
        override suspend fun emit(value: Result<Cart>) {
            // A failed result, or a cart with no gift card, throws AddGiftCardFailure instead of
            // emitting a failure value.
            collector.emit(Result.success(value.getOrNull()?.giftCard ?: throw AddGiftCardFailure()))
        }
    }
}
