/*
 * Describes one named location with lists of coordinates and addresses, localization parameters
 * and a description. None of these has a default.
 */
package com.talnenor.universal.data.reactor.user

data class DeliveryLocationRequest(
    val name: String,
    val geo: List<GeoRequest>,
    val address: List<AddressRequest>,
    val localizationParams: LocalizationParamsRequest,
    val description: String
)
