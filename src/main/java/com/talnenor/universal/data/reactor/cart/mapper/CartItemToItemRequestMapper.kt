/*
 * Converts a domain CartItem into an ItemRequest, choosing what to fill by its runtime subtype. A
 * ProductCartItem contributes modifiers from its productCart options; a DealCartItem contributes
 * one nested ItemRequest per product cart, each with its own modifiers. Both fields stay null when
 * the item is neither subtype.
 */
package com.talnenor.universal.data.reactor.cart.mapper

import com.talnenor.universal.data.reactor.cart.request.ItemRequest
import com.talnenor.universal.data.reactor.cart.request.ToppingModifyRequest
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.ProductCart
import com.talnenor.universal.domain.model.ProductCartItem

class CartItemToItemRequestMapper {
    private fun toDealsItems(item: CartItem): List<ItemRequest>? {
        return (item as? DealCartItem)?.productCarts?.map { cart ->
            ItemRequest(
                id = cart.id,
                type = cart.type,
                modifiers = toModifiers(cart)
            )
        }
    }

    private fun toModifiers(cart: ProductCart?): List<ToppingModifyRequest>? {
        // An option with a null action is sent as "add"; a null cart yields null rather than an
        // empty list.
        return cart?.options?.map { option ->
            ToppingModifyRequest(
                action = option.action ?: "add",
                id = option.id,
                type = option.type
            )
        }
    }

    fun toItemRequest(cartItem: CartItem): ItemRequest = ItemRequest(
        id = cartItem.id,
        type = cartItem.type,
        modifiers = toModifiers((cartItem as? ProductCartItem)?.productCart),
        items = toDealsItems(cartItem)
    )
}
