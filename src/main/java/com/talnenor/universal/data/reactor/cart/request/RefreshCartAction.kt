/*
 * A cart action defaulting to REFRESH_CART with no items, so it needs no arguments.
 */
package com.talnenor.universal.data.reactor.cart.request

data class RefreshCartAction(
    val type: String = "REFRESH_CART",
    val items: List<ItemRequest> = emptyList()
) : CartAction
