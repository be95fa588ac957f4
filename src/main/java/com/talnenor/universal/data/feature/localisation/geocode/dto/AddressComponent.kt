/*
 * Gson fills one address part from its long_name, short_name and types keys; any key that is
 * absent stays null.
 */
package com.talnenor.universal.data.feature.localisation.geocode.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AddressComponent(
    @SerializedName("long_name")
    var longName: String?,
    @SerializedName("short_name")
    var shortName: String?,
    @SerializedName("types")
    var types: ArrayList<String>?
)
