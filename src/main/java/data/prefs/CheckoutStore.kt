package data.prefs

import com.talnenor.universal.domain.model.Checkout

/**
 * [CheckoutStore] saves and loads the current checkout data
 */
interface CheckoutStore {
    fun save(checkout: Checkout)
    fun clear()
    /**
     * Returns null when nothing was saved or after clear.
     */
    fun get(): Checkout?
}
