/*
 * Holds one address broken into its parts plus an optional location, and takes part in list
 * diffing through the Matchable helpers it delegates to.
 */
package app.ui.model

import com.talnenor.universal.domain.model.localisation.LatLng

/**
 * line1 defaults to name when not passed, and since this is a data class, equality and hashCode
 * cover every constructor value, including the mutable ones.
 */
data class AddressDetails(
    override val type: Int = 1,
    val name: String,
    val line1: String = name,
    var suburb: String,
    var state: String,
    var postcode: String,
    var location: LatLng?,
    var city: String,
    var country: String,
    var street: String,
    var unit: String,
    var number: String,
    val instructions: String,
    val note: String = "",
    val addressLine2: String,
    val neighborhood: String = "",
    val placeId: String = ""
) : Matchable {

    override fun toString(): String {
        return name.toString()
    }

    /**
     * Identity is judged by Matchable's typeMatches and content by its hashMatches.
     */
    override fun isSameItem(other: DiffableItem): Boolean = typeMatches(other)

    override fun isSameContent(other: DiffableItem): Boolean = hashMatches(other)
}
