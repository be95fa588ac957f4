/*
 * Pairs a required id and name, neither of which may be null.
 */
package com.talnenor.universal.data.reactor.dto

data class BottomNavItemDto(
    val id: String,
    val name: String,
)
