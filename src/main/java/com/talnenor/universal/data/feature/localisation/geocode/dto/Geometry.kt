/*
 * Wraps the location node, so a result reaches its coordinates through geometry.location.
 */
package com.talnenor.universal.data.feature.localisation.geocode.dto

import com.google.gson.annotations.SerializedName

class Geometry {
    @SerializedName("location")
    var location: GeoLocation? = null
}
