package com.talnenor.universal.domain.model.localisation

/**
 * An address
 * */
data class Address(
    var address: String? = null,
    var subAddress: String? = null,
    var postCode: String? = null,
    var country: String? = null,
    var state: String? = null,
    var region: String? = null,
    var location: LatLng? = null,
    var houseNumber: String? = null,
    var city: String? = null,
    var neighborhood: String? = null,
    var number: String? = null,
    var street: String? = null,
    var placeId: String? = null,
    var name: String? = null,
    var deliveryInstruction: String? = null,
)
