/*
 * Holds one given and family name pair, typed primary by default.
 */
package com.talnenor.universal.data.reactor.user

data class AccountNameRequest(
    val givenName: String,
    val familyName: String,
    val type: String = "primary"
)
