package com.talnenor.universal.domain.model.localisation

/**
 * The latitude, longitude
 *
 * @property latitude
 * @property longitude
 * */
data class LatLng(
    val latitude : Double = 0.0,
    val longitude: Double = 0.0,
)
