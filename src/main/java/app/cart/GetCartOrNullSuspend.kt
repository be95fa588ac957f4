/*
 * Emits exactly one Result.success, holding the mapped cached cart or null when storage has no
 * summary.
 */
package app.cart

import com.talnenor.universal.domain.model.Cart
import kotlinx.coroutines.flow.FlowCollector

class GetCartOrNullSuspend(
    private val repository: ReactorCartRepositoryImpl
) {

    suspend operator fun invoke(collector: FlowCollector<Result<Cart?>>) {
        val cartSummary = repository.cartSummaryStorage.getCartSummary()
        collector.emit(Result.success(cartSummary?.let(repository.cartSummaryMapper::map)))
    }
}
