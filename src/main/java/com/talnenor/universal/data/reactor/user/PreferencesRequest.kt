/*
 * Bundles preference data in which only elections is required. The other four fields default to
 * null when omitted.
 */
package com.talnenor.universal.data.reactor.user

data class PreferencesRequest(
    val deliveryLocations: List<DeliveryLocationRequest>? = null,
    val elections: ElectionsRequest,
    val collectionStores: List<CollectionStoreRequest>? = null,
    val paymentType: String? = null,
    val disposition: String? = null
)
