/*
 * A cart action pairing one type string with a list of item requests.
 */
package com.talnenor.universal.data.reactor.cart.request

data class MultipleItemAction(
    val type: String,
    val items: List<ItemRequest>
) : CartAction
