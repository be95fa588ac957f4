/*
 * Passes each store result through only when the store can currently deliver, either asap or
 * scheduled. Otherwise it throws a DeliveryFailure, which ends collection with that error instead
 * of emitting anything.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.reactor.localisation.DeliveryFailure
import com.talnenor.universal.domain.reactor.localisation.GetStoreUseCase
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class DeliveryStoreByPostCodeFlow(
    private val sourceFlow: Flow<Result<Store>>,
    private val useCase: GetStoreUseCase,
) : Flow<Result<Store>> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Result<Store>>) {
        sourceFlow.collect { result ->
            val store = result.getOrThrow()
            val statusResult = useCase.reactorLocalisationRepository
                .getStoreStatusSummary(storeId = store.storeId, sector = store.sector)
                .first()
            val summary = statusResult.getOrNull()
            val isAvailable = summary != null && (
                useCase.storeStatusChecker.isAvailable(summary, "asap", "delivery") ||
                    useCase.storeStatusChecker.isAvailable(summary, "scheduled", "delivery")
            )
            // A null summary detail gives a bare StoreNotAvailable with no name or hours.
            if (!isAvailable) {
                val summaryDetail = summary?.summary
                val failure = if (summaryDetail != null) {
                    val available = store.openTime
                        .find { it.disposition == "delivery" }
                    // StoreClosed is chosen only when both physical delivery and web asap delivery
                    // are "UNAVAILABLE_CLOSED". Any other state gives StoreNotAvailable, with the
                    // opening and closing times of the store's delivery openTime entry, or nulls
                    // if there is none.
                    if (summaryDetail.physical.delivery == "UNAVAILABLE_CLOSED" &&
                        summaryDetail.web.asap.delivery == "UNAVAILABLE_CLOSED") DeliveryFailure.StoreClosed()
                    else DeliveryFailure.StoreNotAvailable(
                        name = store.name,
                        openTime = available?.openTime,
                        closeTime = available?.closeTime,
                    )
                } else DeliveryFailure.StoreNotAvailable()
                throw failure
            }
            collector.emit(result)
        }
    }
}
