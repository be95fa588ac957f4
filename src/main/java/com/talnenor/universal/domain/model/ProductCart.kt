/*
 * Holds one product as placed in the cart, with its price, crust and chosen options.
 */
package com.talnenor.universal.domain.model

data class ProductCart(
    val id: String,
    val title: String? = null,
    val type: String,
    val quantity: Int = 1,
    val price: Price,
    val crust: ProductCartOption?,
    val options: List<ProductCartOption>
) {

    /**
     * Dot-joins id, type, crust key and each option key; with no crust the text reads "null".
     */
    fun hashString() =
        "$id.$type.${crust?.key()}.${options.joinToString(".") { it.key() }}"
}
