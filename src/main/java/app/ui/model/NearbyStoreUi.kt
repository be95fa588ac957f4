/*
 * Adapts a domain Store to NearbyStore and Titled, reading each value from the store on every
 * access. The distance text serves as the title. Equality covers both store and distance, so the
 * same store with another distance is a different item.
 */
package app.ui.model

import app.helpers.emptyIfNull
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.Store

class NearbyStoreUi(
    private val store: Store,
    private val distance: String
    ) : NearbyStore, Titled {

    /**
     * Used when no distance is known; title then returns the empty distance.
     */
    constructor(store: Store) : this(store, "")

    /**
     * A null street address becomes an empty string, keeping address non-null.
     */
    override val address: String
        get() = emptyIfNull(store.address.address)

    override val description: String?
        get() = store.sector

    /**
     * A store without a location yields a new default LatLng, so latLng is never null.
     */
    override val latLng: LatLng
        get() = store.address.location ?: LatLng()

    override val id: String?
        get() = store.storeId

    override val name: String?
        get() = store.name

    override val title: String
        get() = distance

    override fun toString(): String {
        return "StoreNearByUi(store=$store, distance=$distance)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NearbyStoreUi) return false

        if (store != other.store) return false
        if (distance != other.distance) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = store.hashCode()
        result = 31 * result + distance.hashCode()
        return result
    }
}
