/*
 * Latitude and longitude from the lat and lng keys; getLatLng turns a null into 0.0.
 */
package com.talnenor.universal.data.feature.localisation.geocode.dto

import com.google.gson.annotations.SerializedName

data class GeoLocation(
    @SerializedName("lat")
    var lat: Double? = 0.toDouble(),
    @SerializedName("lng")
    var lng: Double? = 0.toDouble()
)
