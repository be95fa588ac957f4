/*
 * Cart action sending reward items, typed ADD_LINE_ITEMS like ordinary additions.
 */
package com.talnenor.universal.data.reactor.cart.request

data class AddHutRewardsAction(
    val type: String = CartActionConst.ADD_LINE_ITEMS,
    val items: List<ItemRequest>
) : CartAction
