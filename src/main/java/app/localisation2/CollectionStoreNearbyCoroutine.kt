/*
 * Runs one async status lookup per store in the caller's scope and takes only the first emission
 * of each status flow. Stores whose summary allows asap or scheduled collection are appended to
 * the shared nearbyStores list, so their order there follows the order in which checks finish. The
 * returned list holds one entry per awaited deferred.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Checks the collection status of every store concurrently and adds the
 * available ones to [nearbyStores]. Failures of single checks are only logged.
 */
internal class CollectionStoreNearbyCoroutine(
    private val stores: List<Store>,
    private val useCase: CollectionStoreNearbyUseCase,
    private val nearbyStores: MutableList<Store>,
) {

    suspend operator fun invoke(scope: CoroutineScope): List<Unit> {
        val deferreds = stores.map { store ->
            scope.async {
                useCase.localisationRepository.getStoreStatusSummary(
                    storeId = store.storeId,
                    sector = store.sector,
                ).map { result ->
                    val summary = result.getOrNull()
                    // A failed status result gives a null summary, which counts as not available
                    // instead of raising.
                    val isAvailable = summary != null && (
                        useCase.storeStatusChecker.isAvailable(summary, "asap", "collection") ||
                            useCase.storeStatusChecker.isAvailable(summary, "scheduled", "collection")
                    )
                    if (isAvailable) nearbyStores.add(store)
                }.first()
            }
        }
        // Deferreds are awaited in input order; an exception from one is printed and becomes Unit,
        // so the remaining stores are still awaited.
        return deferreds.map { deferred ->
            try {
                deferred.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
