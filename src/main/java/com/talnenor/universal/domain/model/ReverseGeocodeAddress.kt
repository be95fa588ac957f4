/*
 * Address parts resolved from a location; every field is optional and defaults to null.
 */
package com.talnenor.universal.domain.model

import com.talnenor.universal.domain.model.localisation.LatLng

/**
 * The first six fields are var, so they can be filled in after creation. The remaining fields are
 * fixed once the object is built.
 */
data class ReverseGeocodeAddress(
        var address: String? = null,
        var subAddress: String? = null,
        var postalCode: String? = null,
        var country: String? = null,
        var state: String? = null,
        var latLng: LatLng? = null,
        val city: String? = null,
        val neighborhood: String? = null,
        val number: String? = null,
        val street: String? = null,
        val placeId: String? = null,
        val district: String? = null,
        val region: String? = null,
        val houseNumber: String? = null
)
