/*
 * Turns a stream of market-config results into a stream of per-item quantity limits, one output
 * for each input. Its collect wraps the downstream collector in MaxItemQuantityCollector, which
 * rewrites every emission, so errors from the config stream never pass through.
 */
package app.reactor.cart

import com.talnenor.universal.domain.model.MarketConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

class MaxItemQuantityFlow(private val flow: Flow<Result<MarketConfig>>) : Flow<Result<Int>> {
    override suspend fun collect(collector: FlowCollector<Result<Int>>) {
        flow.collect(MaxItemQuantityCollector(collector))
    }

    class MaxItemQuantityCollector(
        private val collector: FlowCollector<Result<Int>>
    ) : FlowCollector<Result<MarketConfig>> {
        override suspend fun emit(value: Result<MarketConfig>) {
            // A failed config load becomes success(50) rather than a failure, while a config whose
            // limit is 20 becomes success(20).
            val maxItemQuantity = value.getOrNull()?.itemQuantityMax ?: 50
            collector.emit(Result.success(maxItemQuantity))
        }
    }
}
