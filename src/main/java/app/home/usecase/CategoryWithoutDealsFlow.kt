/*
 * Wraps an upstream category flow in a custom Flow whose collector filters each list before
 * passing it downstream.
 */
package app.home.usecase

import com.talnenor.universal.domain.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits each category list without the "deals" category; an upstream failure is rethrown.
 */
class CategoryWithoutDealsFlow(private val upstream: Flow<Result<List<Category>>>) :
    Flow<Result<List<Category>>> {

    /**
     * Each call to collect collects the upstream again, with a new filter wrapping that collector.
     */
    override suspend fun collect(collector: FlowCollector<Result<List<Category>>>) {
        upstream.collect(CategoryDealFilter(collector))
    }

    class CategoryDealFilter(
        private val downstream: FlowCollector<Result<List<Category>>>,
    ) : FlowCollector<Result<List<Category>>> {
        override suspend fun emit(value: Result<List<Category>>) {
            // Example: ids [food, deals, drinks] are emitted as [food, drinks]. Every entry with
            // the id deals is dropped, including duplicates.
            downstream.emit(Result.success(value.getOrThrow().filterNot { it.id == "deals" }))
        }
    }
}
