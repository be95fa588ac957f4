/*
 * Pairs a required id with a price held as a Double.
 */
package com.talnenor.universal.data.reactor.dto

data class Entity(
    val id: String,
    val price: Double
)
