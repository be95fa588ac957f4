/*
 * Carries an address split into optional parts; extraData has no default, so every caller must
 * pass it, even if only null.
 */
package com.talnenor.universal.data.reactor.dto

data class AddressDto(
    val subAddress: String? = null,
    val streetAddress: String? = null,
    val zone: String? = null,
    val locality: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val extraData: ExtraDataDto?
)
