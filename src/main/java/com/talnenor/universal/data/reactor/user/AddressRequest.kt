/*
 * Holds a postal address whose fields are all required, plus extra data.
 */
package com.talnenor.universal.data.reactor.user

data class AddressRequest(
    val subAddress: String,
    val streetAddress: String,
    val zone: String,
    val locality: String,
    val region: String,
    val postalCode: String,
    val country: String,
    val extraData: ExtraDataRequest
)
