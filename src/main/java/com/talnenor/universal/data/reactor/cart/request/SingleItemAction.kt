/*
 * Cart action sending one item request under a caller-chosen type.
 */
package com.talnenor.universal.data.reactor.cart.request

data class SingleItemAction(
    val type: String,
    val item: ItemRequest
) : CartAction
