/*
 * Unwraps a flow of Result<Loyalty> into plain Loyalty values. The first failed Result is rethrown
 * by getOrThrow, which ends collection with that exception.
 */
package loyalty.rewards

import com.talnenor.universal.domain.model.loyalty.Loyalty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class LoyaltyFlow(private val flow: Flow<Result<Loyalty>>) : Flow<Loyalty> {
    override suspend fun collect(collector: FlowCollector<Loyalty>) {
        flow.map { it.getOrThrow() }.collect(collector)
    }
}
