/*
 * Response root holding the result list and a status string, both nullable.
 */
package com.talnenor.universal.data.feature.localisation.geocode.dto

data class GeocodeDataDto(
    var results: List<GeocodeResult>? = null,
    var status: String? = null
)
