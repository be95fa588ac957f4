/*
 * Holds two optional text values. Each is null unless it is passed to the constructor.
 */
package com.talnenor.universal.data.reactor.user

data class CustomDataRequest(
    val taxID: String? = null,
    val favoriteColor: String? = null

)
