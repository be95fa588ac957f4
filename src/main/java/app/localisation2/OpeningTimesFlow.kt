/*
 * Unwraps each upstream Result of opening times and emits the bare list, one emission for each
 * upstream emission.
 */
package app.localisation2

import com.talnenor.universal.domain.model.OpeningTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps opening times Result, throwing on failure.
 */
class OpeningTimesFlow(
    private val source: Flow<Result<List<OpeningTime.Advanced>>>
) : Flow<List<OpeningTime.Advanced>> {
    
    override suspend fun collect(collector: FlowCollector<List<OpeningTime.Advanced>>) {
        // A failure Result makes getOrThrow rethrow here, which ends collection and passes the
        // exception on to whoever collects this flow.
        source.collect { result ->
            val openingTimes = result.getOrThrow()
            collector.emit(openingTimes)
        }
    }
}
