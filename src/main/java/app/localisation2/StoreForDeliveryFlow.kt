/*
 * Wraps an upstream flow of stores and checks each one for delivery before passing it on. For each
 * store it takes the first status summary from the reactor's repository and asks the reactor's
 * status checker about delivery, first for asap and then for scheduled. A store with neither is
 * not emitted. Instead a DeliveryFailure is thrown, which ends collection.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.reactor.localisation.DeliveryFailure
import com.talnenor.universal.domain.reactor.localisation.GetStoreByLocationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Flow wrapper for delivery-specific validation
 */
class StoreForDeliveryFlow(
    private val upstream: Flow<Result<Store>>,
    private val reactor: GetStoreByLocationUseCase
) : Flow<Result<Store>> {
    
    override suspend fun collect(collector: FlowCollector<Result<Store>>) {
        // Each collect call wraps the caller's collector in a fresh DeliveryStoreCollector, so the
        // validation runs once per upstream value.
        upstream.collect(DeliveryStoreCollector(collector, reactor))
    }
    
    private class DeliveryStoreCollector(
        private val collector: FlowCollector<Result<Store>>,
        private val reactor: GetStoreByLocationUseCase
    ) : FlowCollector<Result<Store>> {
        
        override suspend fun emit(value: Result<Store>) {
            // A failed upstream Result is rethrown here, so failures never reach the downstream
            // collector as values.
            val store = value.getOrThrow()
            val result = reactor.reactorLocalisationRepository
                .getStoreStatusSummary(store.storeId, store.sector)
                .first()
            
            // A failed summary lookup becomes null, which makes deliveryAvailable false below.
            val summary = result.getOrNull()
            
            // Check if ASAP or SCHEDULED is available for delivery
            val deliveryAvailable = summary?.let {
                // The || short-circuits, so the scheduled check runs only when asap delivery is
                // unavailable.
                reactor.storeStatusChecker.isAvailable(
                    summary = it,
                    dispositionWhen = "asap",
                    dispositionType = "delivery"
                ) || reactor.storeStatusChecker.isAvailable(
                    summary = it,
                    dispositionWhen = "scheduled",
                    dispositionType = "delivery"
                )
            } ?: false
            
            // value.getOrNull() is always non-null at this point because getOrThrow succeeded. The
            // failure therefore depends on the summary: with no summary or no inner summary, it is
            // a bare StoreNotAvailable(). Otherwise it is StoreClosed only when physical delivery
            // and web asap delivery are both "UNAVAILABLE_CLOSED". For example, physical closed
            // but web asap open gives StoreNotAvailable with the store name and the times of the
            // first "delivery" open-time entry, or null times if there is none.
            if (!deliveryAvailable) {
                // Determine specific failure reason
                val failure = value.getOrNull()?.let { validatedStore ->
                    summary?.summary?.let { storeSummary ->
                        val openTime = validatedStore.openTime.find { time ->
                            time.disposition == "delivery"
                        }
                        
                        // Check if store is actually closed
                        val isClosed = storeSummary.physical.delivery == "UNAVAILABLE_CLOSED" &&
                                       storeSummary.web.asap.delivery == "UNAVAILABLE_CLOSED"
                        
                        if (isClosed) {
                            DeliveryFailure.StoreClosed()
                        } else {
                            // Delivery specifically not available
                            DeliveryFailure.StoreNotAvailable(
                                name = validatedStore.name,
                                openTime = openTime?.openTime,
                                closeTime = openTime?.closeTime
                            )
                        }
                    }
                } ?: DeliveryFailure.StoreNotAvailable()
                
                // Throwing from emit stops collecting the upstream flow and propagates the failure
                // out of collect.
                throw failure
            }
            
            // Pass through the validated store
            collector.emit(value)
        }
    }
}
