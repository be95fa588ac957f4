/*
 * Holds optional preference data; every field defaults to null, so any subset may be left out.
 */
package com.talnenor.universal.data.reactor.dto

data class PreferencesDto(
    val deliveryLocations: List<DeliveryLocationDto>? = null,
    val elections: ElectionsDto? = null,
    val collectionStores: List<CollectionStoreDto>? = null,
    val paymentType: String? = null,
    val disposition: String? = null
)
