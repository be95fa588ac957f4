/*
 * Persists a single LastOrder as JSON in SharedPreferences under the key "lastOrderItems" through
 * PreferenceDelegate. clear writes null, and a stored value that fails to parse reads back as null
 * and is erased.
 */
package data.prefs

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.talnenor.universal.domain.model.orderhistory.LastOrder

class LastOrderPrefStore(pref: SharedPreferences) : LastOrderStore {

    private class LastOrderTypeToken : TypeToken<LastOrder>()

    private val delegate = PreferenceDelegate<LastOrder?>(
        key = "lastOrderItems",
        valueType = LastOrderTypeToken().type,
        prefers = pref
    )

    var lastOrder: LastOrder? by delegate

    override fun save(lastOrder: LastOrder) {
        this.lastOrder = lastOrder
    }

    override fun clear() {
        lastOrder = null
    }

    override fun get() = lastOrder
}
