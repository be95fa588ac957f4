/*
 * Turns each emitted store list into a successful Result that holds only the stores
 * CollectionStoreNearbyUseCase adds to a fresh list, sorted with StoreDistanceComparator.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects nearby stores within a coroutine scope and sorts them with StoreDistanceComparator
 */
internal class NearbyStoreListFlow(
    private val upstream: Flow<List<Store>>,
    private val nearbyFilter: CollectionStoreNearbyUseCase
) : Flow<Result<List<Store>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<Store>>>) {
        upstream.collect(NearbyStoreListCollector(collector, nearbyFilter))
    }

    private class NearbyStoreListCollector(
        private val downstream: FlowCollector<Result<List<Store>>>,
        private val nearbyFilter: CollectionStoreNearbyUseCase
    ) : FlowCollector<List<Store>> {
        override suspend fun emit(value: List<Store>) {
            // A new list for each emission, so results from one upstream value never carry into
            // the next.
            val filtered = mutableListOf<Store>()
            // coroutineScope returns only after the block and any coroutines launched in its scope
            // finish, so the list is complete before it is sorted and emitted.
            coroutineScope {
                nearbyFilter.isStoresNearby(value, filtered)
            }
            if (filtered.size > 1) {
                filtered.sortWith(StoreDistanceComparator())
            }
            downstream.emit(Result.success(filtered))
        }
    }
}
