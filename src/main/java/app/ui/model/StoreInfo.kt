package app.ui.model

import com.talnenor.universal.domain.model.localisation.LatLng

/**
 * The address line is never null; the other parts may be null where the source lacks them.
 */
interface StoreInfo : Matchable {

    val address: String

    val suburb: String?

    val postcode: String? get() = null

    val city: String?

    val country: String?

    val number: String?

    val state: String?

    val phone: String? get() = null

    val email: String? get() = null

    val latLng: LatLng get() = location

    // An address holds its coordinates under one of the two names; each falls back to the other.
    val location: LatLng get() = latLng

    val street: String?

    val district: String? get() = null

    val placeName: String? get() = null

    val neighbourhood: String? get() = null

    override fun isSameItem(other: DiffableItem): Boolean = typeMatches(other)

    override fun isSameContent(other: DiffableItem): Boolean = hashMatches(other)

}
