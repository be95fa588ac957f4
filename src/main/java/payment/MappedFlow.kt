package payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits a successful Unit result for every item of the upstream flow.
class MappedFlow(
    private val upstream: Flow<Result<Any?>>
) : Flow<Result<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        upstream.collect(object : FlowCollector<Result<Any?>> {
            override suspend fun emit(value: Result<Any?>) {
                // Every upstream item becomes one success, even a failure; values and errors are
                // dropped and only the count of emissions is kept.
                collector.emit(Result.success(Unit))
            }
        })
    }
}
