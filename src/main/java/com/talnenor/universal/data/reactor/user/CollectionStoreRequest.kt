/*
 * Identifies a collection store by its id alone.
 */
package com.talnenor.universal.data.reactor.user

data class CollectionStoreRequest(
    val id: String
)
