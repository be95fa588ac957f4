/*
 * Adapts a promotion flow so that successful lists keep their Result wrapper, while a failure is
 * thrown as a domain exception.
 */
package app.home.usecase

import com.talnenor.universal.domain.model.Promotion
import com.talnenor.universal.domain.reactor.home.HaveNoHotDealException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits each promotion list; a failed upstream result becomes a [HaveNoHotDealException].
 */
class HotDealFlow(private val upstream: Flow<Result<List<Promotion>>>) :
    Flow<Result<List<Promotion>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<Promotion>>>) {
        upstream.collect(HotDealFilter(collector))
    }

    class HotDealFilter(private val downstream: FlowCollector<Result<List<Promotion>>>) :
        FlowCollector<Result<List<Promotion>>> {

        /**
         * A failed Result gives null from getOrNull, so the exception is thrown without the
         * original failure. The throw ends collection, so later upstream values are never emitted.
         * An empty list still passes as a success.
         */
        override suspend fun emit(value: Result<List<Promotion>>) {
            downstream.emit(
                Result.success(
                    value.getOrNull()
                        ?: throw HaveNoHotDealException()
                )
            )
        }

    }
}
