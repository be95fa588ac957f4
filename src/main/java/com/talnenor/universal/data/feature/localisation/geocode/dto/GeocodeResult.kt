/*
 * One geocoding result holding its address parts, formatted text, geometry and place id; the
 * getByType, getLatLng and getAddress extensions read it.
 */
package com.talnenor.universal.data.feature.localisation.geocode.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GeocodeResult {
    @SerializedName("address_components")
    var addressComponents: ArrayList<AddressComponent>? = null
    @SerializedName("formatted_address")
    var formattedAddress: String? = null
    @SerializedName("geometry")
    var geometry: Geometry? = null
    @SerializedName("place_id")
    var placeId: String? = null
}
