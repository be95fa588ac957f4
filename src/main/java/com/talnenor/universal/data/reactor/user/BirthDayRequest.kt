/*
 * Holds a birth date as separate year, month and day integers.
 */
package com.talnenor.universal.data.reactor.user

data class BirthDayRequest(
    val year: Int,
    val month: Int,
    val day: Int
)
