/*
 * Builds an ItemRequest for a customized cart item by mapping its menu selection, then tagging it
 * with the cart item's id.
 */
package com.talnenor.universal.data.reactor.cart.mapper

import com.talnenor.universal.data.reactor.cart.request.ItemRequest
import com.talnenor.universal.domain.model.menu.CartItemCustomize

class CartItemCustomizeToItemRequestMapper(
    private val menuItemSelectToItemRequestMapper: MenuItemSelectToItemRequestMapper
) {
    /**
     * copy keeps every mapped field and replaces only cartItemId.
     */
    fun toItemRequest(cartItemCustomize: CartItemCustomize): ItemRequest = menuItemSelectToItemRequestMapper.toItemRequest(
        cartItemCustomize.menuItemSelect
    ).copy(
        cartItemId = cartItemCustomize.cartItemId
    )
}
