package com.talnenor.universal.domain.model

/**
 * A menu category. Subtype may be null; spanCount is how many columns its grid shows.
 */
data class Category(
    val id: String,
    val type: String,
    val subtype: String?,
    val imageUrl: String,
    val name: String,
    val spanCount: Int
)
