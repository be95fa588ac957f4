/*
 * Turns each status-summary result into one Boolean: true only when the summary is present and the
 * checker accepts asap or scheduled collection. A failed result emits false rather than ending the
 * flow.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.StoreStatusSummary
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectionStoreStatusFlow(
    private val sourceFlow: Flow<Result<StoreStatusSummary>>,
    private val useCase: StoreForCollectionUseCase,
) : Flow<Boolean> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect { result ->
            val summary = result.getOrNull()
            val isAvailable = summary != null && (
                useCase.storeStatusChecker.isAvailable(summary, "asap", "collection") ||
                    useCase.storeStatusChecker.isAvailable(summary, "scheduled", "collection")
            )
            collector.emit(isAvailable)
        }
    }
}
