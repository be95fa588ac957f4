/*
 * Holds a latitude and longitude as nullable doubles that default to null.
 */
package com.talnenor.universal.data.reactor.dto

data class GeoDto(
    val latitude: Double? = null,
    val longitude: Double? = null
)
