package com.talnenor.universal.domain.model

/**
 * A user's given and family name. toString gives the name as shown, e.g. "Jane Doe"; an empty
 * part leaves no extra space.
 */
data class AccountName(
    val firstName: String,
    val lastName: String
) {
    override fun toString(): String = listOf(firstName, lastName)
        .filter { it.isNotEmpty() }
        .joinToString(" ")
}
