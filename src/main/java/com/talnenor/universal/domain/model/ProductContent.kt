/*
 * Text and image fields describing a product; only id and type are non-null.
 */
package com.talnenor.universal.domain.model

data class ProductContent(
        val crust: String?,
        val desc: String?,
        val id: String,
        val img: String?,
        val productType: String?,
        val size: String?,
        val title: String?,
        val type: String,
)
