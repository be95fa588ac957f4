package data.prefs

import com.talnenor.universal.domain.model.orderhistory.LastOrder

/**
 * [LastOrderStore] saves and loads the last order items
 */
interface LastOrderStore {
    fun save(lastOrder: LastOrder)
    fun clear()
    /**
     * Returns null when nothing was saved or after clear.
     */
    fun get(): LastOrder?
}
