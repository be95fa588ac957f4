/*
 * Adapts a flow of Result-wrapped store lists into a flow of nullable lists by wrapping the
 * downstream collector in FilteredStoreCollector, so each upstream value is filtered and passed on
 * in order.
 */
package app.localisation2

import app.localisation.query.StoreListQuery
import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps the store list, keeping only stores flagged as test unless enabledOnly is set
 */
class FilteredStoreFlow(
    private val upstream: Flow<Result<List<Store>>>,
    private val params: StoreListQuery.StoreListParams
) : Flow<List<Store>?> {
    override suspend fun collect(collector: FlowCollector<List<Store>?>) {
        // Nothing runs until collect is called, and each call collects the upstream again.
        upstream.collect(FilteredStoreCollector(collector, params))
    }

    private class FilteredStoreCollector(
        private val downstream: FlowCollector<List<Store>?>,
        private val params: StoreListQuery.StoreListParams
    ) : FlowCollector<Result<List<Store>>> {
        override suspend fun emit(value: Result<List<Store>>) {
            // A failed Result yields null, which is emitted as null rather than thrown.
            val stores = value.getOrNull()
            val filtered = if (!params.enabledOnly) {
                stores?.filter { it.test }
            } else {
                stores
            }
            downstream.emit(filtered)
        }
    }
}
