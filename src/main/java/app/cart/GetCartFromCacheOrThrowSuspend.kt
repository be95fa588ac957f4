/*
 * Emits the cached cart or fails. With no stored summary it throws CartNullException immediately.
 * With a summary that lacks legacyOrderState it first runs the transaction check to completion,
 * then throws the same exception.
 */
package app.cart

import kotlinx.coroutines.flow.collect
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.reactor.cart.CartNullException
import kotlinx.coroutines.flow.FlowCollector

class GetCartFromCacheOrThrowSuspend(
    private val repository: ReactorCartRepositoryImpl
) {

    suspend operator fun invoke(collector: FlowCollector<Cart>) {
        val cartSummary = repository.cartSummaryStorage.getCartSummary()
            ?: throw CartNullException()

        if (cartSummary.legacyOrderState != null) {
            val unmapped = repository.cartSummaryMapper.map(cartSummary)
            collector.emit(unmapped)
        } else {
            // Without a legacy order state the cached cart is not usable.
            repository.transactionRepository.checkTransaction().collect()
            throw CartNullException()
        }
    }
}
