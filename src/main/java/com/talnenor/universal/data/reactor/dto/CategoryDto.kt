/*
 * Describes a category entry; every field must be given and non-null except subtype.
 */
package com.talnenor.universal.data.reactor.dto

data class CategoryDto(
    val id: String,
    val type: String,
    val subtype: String?,
    val imageUrl: String,
    val name: String,
    val sequence: Int,
    val spanCount: Int
)
