package data.prefs

import com.talnenor.universal.domain.model.localisation.Disposition

/**
 * [DispositionStore] saves and loads the current disposition data
 */
interface DispositionStore {
    fun save(disposition: Disposition)
    fun clear()
    /**
     * Returns null when nothing was saved or after clear.
     */
    fun get(): Disposition?
}
