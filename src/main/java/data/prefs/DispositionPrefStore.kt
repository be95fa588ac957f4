/*
 * Keeps the current Disposition in SharedPreferences as JSON, with one PreferenceDelegate slot per
 * subtype, "delivery" and "collection", so each slot is read back with its own concrete type.
 * Saving one subtype empties the other slot, so get normally finds at most one value.
 */
package data.prefs

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.talnenor.universal.domain.model.localisation.Disposition

class DispositionPrefStore(pref: SharedPreferences) : DispositionStore {

    private class DeliveryTypeToken : TypeToken<Disposition.Delivery>()
    private class CollectionTypeToken : TypeToken<Disposition.Collection>()

    private val deliveryDelegate = PreferenceDelegate<Disposition.Delivery?>(
        key = "delivery",
        valueType = DeliveryTypeToken().type,
        prefers = pref
    )

    private val collectionDelegate = PreferenceDelegate<Disposition.Collection?>(
        key = "collection",
        valueType = CollectionTypeToken().type,
        prefers = pref
    )

    private var delivery: Disposition.Delivery? by deliveryDelegate
    private var collection: Disposition.Collection? by collectionDelegate

    /**
     * The slot for this subtype is overwritten and a value saved earlier for the other subtype
     * is cleared.
     */
    override fun save(disposition: Disposition) {
        // Any subtype other than Delivery or Collection is ignored and leaves both slots as they
        // were.
        when (disposition) {
            is Disposition.Delivery -> {
                collection = null
                delivery = disposition
            }
            is Disposition.Collection -> {
                delivery = null
                collection = disposition
            }
            else -> Unit
        }
    }

    override fun clear() {
        delivery = null
        collection = null
    }

    override fun get(): Disposition? {
        // Delivery is checked first, so it wins if both slots are ever filled. The result is null
        // only when both are empty.
        return delivery ?: collection
    }
}
