/*
 * Pairs a promo id with the id of its category.
 */
package com.talnenor.universal.domain.model

data class Promo(
    val id: String,
    val categoryId: String
)
