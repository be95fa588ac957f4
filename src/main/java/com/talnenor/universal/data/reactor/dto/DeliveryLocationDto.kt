/*
 * Describes a delivery location where only the geo list is required; the other fields default to
 * null.
 */
package com.talnenor.universal.data.reactor.dto

data class DeliveryLocationDto(
    val name: String? = null,
    val geo: List<GeoDto>,
    val address: List<AddressDto>? = null,
    val localizationParams: LocalizationParamsDto? = null,
    val description: String? = null,
)
