/*
 * Unwraps each upstream Result to its StoreStatusSummary, so a failure is rethrown as its stored
 * exception.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.StoreStatusSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreStatusFlow(private val upstream: Flow<Result<StoreStatusSummary>>) :
    Flow<StoreStatusSummary> {
    override suspend fun collect(collector: FlowCollector<StoreStatusSummary>) {
        upstream.collect {
            // A failed Result throws here, which stops collection and skips any later upstream
            // items.
            collector.emit(it.getOrThrow())
        }
    }
}
