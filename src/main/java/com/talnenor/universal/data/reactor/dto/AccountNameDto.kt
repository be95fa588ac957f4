/*
 * Carries optional given name, family name and type, each defaulting to null.
 */
package com.talnenor.universal.data.reactor.dto

data class AccountNameDto(
    val givenName: String? = null,
    val familyName: String? = null,
    val type: String? = null
)
