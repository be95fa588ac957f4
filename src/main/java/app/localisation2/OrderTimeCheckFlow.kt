package app.localisation2

import com.talnenor.universal.domain.model.localisation.Disposition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits the open state as a Result<Boolean>. For orders that are not "asap" and
 * would otherwise be open, the disposition's order time is checked against the opening times.
 */
class OrderTimeCheckFlow(
    private val source: Flow<Boolean>,
    private val orderType: String?,
    private val orderTimeRepository: StoreStatusUseCase,
    private val storeId: String,
    private val date: String,
    private val time: String,
    private val disposition: Disposition
) : Flow<Result<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
        source.collect { isOpen ->
            val result = if (orderType == "asap") {
                Result.success(isOpen)
            } else {
                // A closed store short-circuits to false without fetching opening times.
                if (!isOpen) {
                    Result.success(false)
                } else {
                    // Opening times are fetched again for every open emission. first() uses only
                    // the first list, and a failed fetch throws out of collect.
                    val openingTimes = orderTimeRepository.ixroLioRepository.getOpeningTimes(storeId, date, time)

                    DispositionTimeMatchFlow(
                        source = OpeningTimesFlow(source = openingTimes),
                        orderTimeRepository = orderTimeRepository,
                        disposition = disposition
                    ).first()
                }
            }

            collector.emit(result)
        }
    }
}
