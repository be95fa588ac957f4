/*
 * Holds two optional custom fields, each null when not passed.
 */
package com.talnenor.universal.data.reactor.dto

data class CustomDataDto(
    val taxID: String? = null,
    val favoriteColor: String? = null,
)
