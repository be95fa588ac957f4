/*
 * Unwraps a flow of Result<List<Reward>> into plain reward lists. The first failed Result is
 * rethrown by getOrThrow, which ends collection with that exception.
 */
package loyalty.rewards

import com.talnenor.universal.domain.model.loyalty.Loyalty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

internal class RewardsFlow(private val flow: Flow<Result<List<Loyalty.Reward>>>) :
    Flow<List<Loyalty.Reward>> {
    override suspend fun collect(collector: FlowCollector<List<Loyalty.Reward>>) {
        flow.map { it.getOrThrow() }.collect(collector)
    }
}
