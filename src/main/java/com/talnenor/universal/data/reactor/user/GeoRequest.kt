/*
 * Holds one latitude and longitude pair as doubles. The class itself does no range checking.
 */
package com.talnenor.universal.data.reactor.user

data class GeoRequest(
    val latitude: Double,
    val longitude: Double
)
