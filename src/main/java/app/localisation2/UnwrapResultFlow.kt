/*
 * Adapts a flow of Result-wrapped store lists into a flow of plain lists.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps Result from Flow
 */
class UnwrapResultFlow(
    private val upstream: Flow<Result<List<Store>>>
) : Flow<List<Store>> {
    override suspend fun collect(collector: FlowCollector<List<Store>>) {
        upstream.collect(UnwrapResultCollector(collector))
    }

    private class UnwrapResultCollector(
        private val downstream: FlowCollector<List<Store>>
    ) : FlowCollector<Result<List<Store>>> {
        override suspend fun emit(value: Result<List<Store>>) {
            // getOrThrow rethrows a failure's exception out of collect, which ends collection;
            // successes pass their list on.
            downstream.emit(value.getOrThrow())
        }
    }
}
