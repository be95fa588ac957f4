package com.talnenor.universal.domain.model.localisation

/**
 * One place suggestion of an address search: the place's name shown as the address line, the
 * rest of its address below it, and the place id to look its details up with.
 */
data class SearchAddress(
    val placeName: String,
    val placeAddress: String,
    override val placeId: String
) : LocalisationAddress {
    override val address: String
        get() = placeName

    override val subAddress: String
        get() = placeAddress
}
