/*
 * Carries only an optional id, which is null when not given.
 */
package com.talnenor.universal.data.reactor.dto

data class CollectionStoreDto(
    val id: String? = null
)
