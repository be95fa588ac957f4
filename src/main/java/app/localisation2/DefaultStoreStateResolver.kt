/*
 * Maps a status summary and a store to a StoreState for one disposition type, using
 * StoreStatusChecker to test asap and scheduled availability.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreState
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import com.talnenor.universal.domain.model.localisation.StoreStatusSummary

class DefaultStoreStateResolver(
    private val storeStatusChecker: StoreStatusChecker
) : StoreStateResolver {

    override fun resolve(
        summary: StoreStatusSummary?,
        store: Store?,
        dispositionType: String
    ): StoreState {
        // With no summary the checker is not consulted and the result is always StoreNotAvailable,
        // though the name and opening time are still filled in.
        return if (summary != null) {
            // Takes the first openTime entry whose disposition matches, ignoring case; it is null
            // when the store, its list or a match is missing.
            val promisedTime = store?.openTime?.find { time ->
                time.disposition.equals(dispositionType, ignoreCase = true)
            }

            val hasAsapSelection = storeStatusChecker.isAvailable(
                summary, "asap", dispositionType
            )
            val hasScheduledSelection = storeStatusChecker.isAvailable(
                summary, "scheduled", dispositionType
            )
            // Either selection is enough: for example, asap false and scheduled true gives
            // StoreAvailable with hasAsapSelection false and hasScheduledSelection true.
            if (hasAsapSelection || hasScheduledSelection) {
                StoreState.StoreAvailable(
                    hasAsapSelection = hasAsapSelection,
                    hasScheduledSelection = hasScheduledSelection,
                    storeName = store?.name,
                    openTime = promisedTime
                )
            } else {
                StoreState.StoreNotAvailable(
                    storeName = store?.name,
                    openTime = promisedTime
                )
            }
        } else {
            val promisedTime = store?.openTime?.find { time ->
                time.disposition.equals(dispositionType, ignoreCase = true)
            }

            StoreState.StoreNotAvailable(
                storeName = store?.name,
                openTime = promisedTime
            )
        }
    }
}
