package app.localisation2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Replaces every upstream result with a successful `true`.
class MapToBooleanFlow(private val upstream: Flow<Result<Boolean>>) : Flow<Result<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
        // Failed Results also become success(true); exceptions thrown upstream still propagate.
        upstream.collect {
            collector.emit(Result.success(true))
        }
    }
}
