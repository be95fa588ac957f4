/*
 * Declares the single operation that turns a store's status summary into a StoreState.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreState
import com.talnenor.universal.domain.model.localisation.StoreStatusSummary

/**
 * Resolves store availability state from status summary
 */
interface StoreStateResolver {
    /**
     * DefaultStoreStateResolver treats a null summary as not available.
     */
    fun resolve(
        summary: StoreStatusSummary?,
        store: Store?,
        dispositionType: String
    ): StoreState
}
