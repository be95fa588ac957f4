/*
 * One chosen product option with its price; key() dot-joins id, type and action.
 */
package com.talnenor.universal.domain.model

data class ProductCartOption(
    val id: String?,
    val title: String? = null,
    val type: String? = null,
    val price: Price,
    val action: String?
) {

    fun key() =
        "$id.$type.$action"
}
