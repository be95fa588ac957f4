/*
 * Persists a single Checkout as JSON in SharedPreferences under the key "checkout" through
 * PreferenceDelegate. save, clear and get all go through the same delegated property, which
 * callers can also set directly.
 */
package data.prefs

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.talnenor.universal.domain.model.Checkout

class CheckoutPrefStore(pref: SharedPreferences) : CheckoutStore {

    private class CheckoutTypeToken : TypeToken<Checkout>()

    private val delegate = PreferenceDelegate<Checkout?>(
        key = "checkout",
        valueType = CheckoutTypeToken().type,
        prefers = pref
    )

    var checkout: Checkout? by delegate

    override fun save(checkout: Checkout) {
        this.checkout = checkout
    }

    override fun clear() {
        checkout = null
    }

    override fun get() = checkout
}
