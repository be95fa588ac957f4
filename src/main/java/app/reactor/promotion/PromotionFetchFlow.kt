/*
 * Adapts an upstream response flow into a flow of promotion lists. Each collect builds a fresh
 * PromotionEmitter and collects upstream again, so every collector triggers its own upstream run
 * and its own tracking events.
 */
package app.reactor.promotion

import com.talnenor.universal.data.reactor.dto.PromotionDto
import com.talnenor.universal.data.reactor.dto.PromotionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PromotionFetchFlow(
    private val upstream: Flow<PromotionResponse>,
    private val dependencies: ReactorPromotionRepositoryImpl,
    private val dayOfWeek: String,
    private val sector: String,
    private val locale: String
) : Flow<List<PromotionDto>> {
    override suspend fun collect(collector: FlowCollector<List<PromotionDto>>) {
        val emitter = PromotionEmitter(collector, dependencies, dayOfWeek, sector, locale)
        upstream.collect(emitter)
    }
}
