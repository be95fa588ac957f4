/*
 * Holds one promotion; each field is nullable and defaults to null when omitted.
 */
package com.talnenor.universal.data.reactor.dto

data class PromotionDto(
    val desc: String? = null,
    val id: String? = null,
    val img: String? = null,
    val title: String? = null,
    val type: String? = null,
    val category_id: String? = null
)
