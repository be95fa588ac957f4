/*
 * Adapts a flow of nullable store lists into a flow of successful Results, so downstream code
 * never handles null or failure from this step.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts nullable store list to non-null Result
 */
class NullSafeStoreListFlow(
    private val upstream: Flow<List<Store>?>
) : Flow<Result<List<Store>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<Store>>>) {
        upstream.collect(NullSafeStoreListCollector(collector))
    }

    private class NullSafeStoreListCollector(
        private val downstream: FlowCollector<Result<List<Store>>>
    ) : FlowCollector<List<Store>?> {
        override suspend fun emit(value: List<Store>?) {
            // A null, such as FilteredStoreFlow produces for a failed upstream Result, becomes an
            // empty list.
            val safeList = value.orEmpty()
            downstream.emit(Result.success(safeList))
        }
    }
}
