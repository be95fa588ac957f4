/*
 * Turns each store status summary into a Boolean that says whether the store is available for
 * checkType in dayPart, asking the checker's storeStatusChecker. Summaries are handled in arrival
 * order, and each one either yields one emission or ends the flow with an exception.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.StoreStatusSummary
import com.talnenor.universal.domain.reactor.checkout.StoreNotAvailableFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreAvailabilityFlow(
    private val upstream: Flow<StoreStatusSummary>,
    private val checker: StoreStatusUseCase,
    private val dayPart: String,
    private val checkType: String,
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // The store must take either ASAP or scheduled orders at all before the requested type is checked.
            if (checker.storeStatusChecker.isAvailable(it, "asap", dayPart) || checker.storeStatusChecker.isAvailable(
                    it,
                    "scheduled",
                    dayPart,
                )
            ) {
                // Example: if isAvailable gives false for "asap" and true for "scheduled", the
                // gate passes and a checkType of "asap" emits false rather than throwing.
                val value = checker.storeStatusChecker.isAvailable(it, checkType, dayPart)
                collector.emit(value)
            } else {
                // Throwing ends collection, so no later summaries are checked, and the failure
                // reaches the collector unless it is caught downstream.
                throw StoreNotAvailableFailure()
            }
        }
    }
}
