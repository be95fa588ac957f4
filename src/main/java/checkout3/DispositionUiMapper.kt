/*
 * Turns an optional Disposition into the UI model shown when a store is unavailable.
 */
package checkout3

import app.ui.model.StoreUnavailableUi
import com.talnenor.universal.domain.model.localisation.Disposition

interface DispositionUiMapper {
    fun mapStoreNotAvailable(
        disposition: Disposition?
    ): StoreUnavailableUi
}
