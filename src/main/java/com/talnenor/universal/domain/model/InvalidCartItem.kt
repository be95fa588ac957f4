/*
 * Carries a cart entry's id, name and message, all nullable.
 */
package com.talnenor.universal.domain.model

data class InvalidCartItem(
    val id: String?,
    val name: String?,
    val message: String?,
)
