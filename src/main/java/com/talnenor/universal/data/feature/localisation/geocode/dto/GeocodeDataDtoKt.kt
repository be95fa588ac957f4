@file:JvmName("GeocodeDataDtoKt")

package com.talnenor.universal.data.feature.localisation.geocode.dto

import com.google.android.libraries.places.api.model.Place
import com.talnenor.universal.domain.model.localisation.LatLng

import java.util.Locale

// Long name of the first address component that carries every one of the given types.
fun GeocodeResult.getByType(vararg types: Place.Type): String? {
    return addressComponents?.firstOrNull {
        // Enum names are lowercased to match the JSON types, e.g. STREET_NUMBER becomes
        // street_number.
        types.map { it.toString().lowercase(Locale.getDefault()) }.all { type -> it.types?.contains(type) == true }
    }?.longName
}

fun GeocodeResult.getLatLng(): LatLng? {
    return geometry?.location?.let {
        // A missing lat or lng becomes 0.0, but a missing location gives null.
        LatLng(it.lat ?: 0.0, it.lng ?: 0.0)
    }
}

fun GeocodeResult.getAddress(): String? =
    this.formattedAddress
