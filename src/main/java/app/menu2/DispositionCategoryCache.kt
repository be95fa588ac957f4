package app.menu2

import app.menu3.CategoryCache
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.domain.model.localisation.Disposition

/**
 * A category cache that only remains valid for the active disposition.
 */
class DispositionCategoryCache(
    private val dispositionManager: OrderTimingStore,
    private val marketConfigManager: MarketConfigStore
) : CategoryCache {

    /**
     * Null until the first read or write, so the first validation always records the current
     * disposition.
     */
    private var disposition: Disposition? = null
    private var cachedCategories: List<CategoryDto>? = null

    /**
     * Returns the cached [categories] if present and the disposition is still valid, null otherwise.
     */
    override var categories: List<CategoryDto>?
        get() {
        validateDisposition()

        return cachedCategories
    }

    /**
     * Caches the [categories] and the current disposition.
     */
        set(categories) {
        // Validating first ties the stored list to the current disposition; otherwise the next
        // read could wipe it.
        validateDisposition()
        this.cachedCategories = categories
    }

    /**
     * Clears the cache if the active disposition has changed since it was last cached.
     */
    private fun validateDisposition() {
        // The list is dropped before the new disposition is recorded, so categories cached under
        // one disposition are never returned under another.
        if (disposition != dispositionManager.get()) {
            cachedCategories = null
            disposition = dispositionManager.get()
        }
    }

    /**
     * Clears all cached categories.
     */
    override fun clear() {
        // Leaves the recorded disposition in place.
        cachedCategories = null
    }

}
