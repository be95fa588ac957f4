/*
 * Carries a product's display content; only id and type are non-null, every other field may be
 * null.
 */
package com.talnenor.universal.data.reactor.dto

data class ProductContentDto(
    val crust: String?,
    val desc: String?,
    val id: String,
    val img: String?,
    val imgPortrait: String?,
    val productType: String?,
    val size: String?,
    val title: String?,
    val type: String
)
