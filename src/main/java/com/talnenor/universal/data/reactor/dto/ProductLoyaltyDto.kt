/*
 * Describes one product with its loyalty and availability flags; every field is required and
 * non-null, including the options list.
 */
package com.talnenor.universal.data.reactor.dto

data class ProductLoyaltyDto(
    val collection: Boolean,
    val delivery: Boolean,
    val hidden: Boolean,
    val id: String,
    val kind: String,
    val locked: Boolean,
    val loyalty: Boolean,
    val loyaltyPoints: Int,
    val max: Int,
    val options: List<Option>,
    val popularity: Int,
    val price: Int,
    val type: String
)
