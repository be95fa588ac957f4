/*
 * A searched address with its coordinates and parts. The three LocalisationAddress fields and
 * latLng are required, and the rest may be null.
 */
package com.talnenor.universal.domain.model.localisation

class SearchAddressDetail(
    override val address: String,
    override val subAddress: String,
    override val placeId: String,
    var state: String? = null,
    var region: String? = null,
    var country: String? = null,
    val latLng: LatLng,
    val houseNumber: String?,
    val city: String?,
    val neighborhood: String?,
    val street: String?,
    val addressNumber: String? = null,
): LocalisationAddress {

}
