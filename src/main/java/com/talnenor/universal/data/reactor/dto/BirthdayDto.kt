/*
 * Holds a date as optional year, month and day, so any part may be absent.
 */
package com.talnenor.universal.data.reactor.dto

data class BirthdayDto(
    val year: Int? = null,
    val month: Int? = null,
    val day: Int? = null
)
