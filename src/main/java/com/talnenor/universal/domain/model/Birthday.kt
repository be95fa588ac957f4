package com.talnenor.universal.domain.model

/**
 * A date of birth as its three numbers; month is 1-based, as the date formatter writes it.
 */
data class Birthday(
    val year: Int,
    val month: Int,
    val day: Int
)
