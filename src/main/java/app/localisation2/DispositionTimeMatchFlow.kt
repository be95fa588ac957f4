package app.localisation2

import com.talnenor.universal.domain.model.OpeningTime
import com.talnenor.universal.domain.model.localisation.Disposition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Matches disposition order time against opening hours.
 * Returns Result<Boolean> - true if the order time is one of the opening hours' times.
 */
class DispositionTimeMatchFlow(
    private val source: Flow<List<OpeningTime.Advanced>>,
    private val orderTimeRepository: StoreStatusUseCase,
    private val disposition: Disposition
) : Flow<Result<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
        source.collect { times ->
            val success = times.any { timeItem -> timeItem.hours.any { hour -> hour.minutes.any { minute -> disposition.orderTime?.time == minute } } }
            collector.emit(Result.success(success))
        }
    }
}
