/*
 * Converts a menu selection into an ItemRequest, either as a plain line item or as a rewards item
 * carrying a redeemableId and points. Product selections get topping modifiers from their chosen
 * options; deal selections get one nested ItemRequest per product. Modifiers are listed in a fixed
 * order: removals, added toppings, free toppings, cheese, sauce, then dips.
 */
package com.talnenor.universal.data.reactor.cart.mapper

import com.talnenor.universal.data.reactor.cart.request.ItemRequest
import com.talnenor.universal.data.reactor.cart.request.ToppingModifyRequest
import com.talnenor.universal.domain.model.menu.DealItemSelect
import com.talnenor.universal.domain.model.menu.MenuItemSelect
import com.talnenor.universal.domain.model.menu.ProductItemSelect
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected

class MenuItemSelectToItemRequestMapper {
    private fun toAddCartItemRequest(select: ProductItemSelect): ItemRequest = ItemRequest(
        id = select.id,
        type = select.type,
        modifiers = select.option.toModifierItems()
    )

    /**
     * Non-deal selections yield null, so no nested items are sent.
     */
    private fun toDealItems(select: MenuItemSelect): List<ItemRequest>? =
        (select as? DealItemSelect)?.products?.map { toAddCartItemRequest(it) }

    /**
     * Null for non-product selections; a product with a null option yields an empty list, because
     * the extension accepts a null receiver.
     */
    private fun toModifierItems(select: MenuItemSelect): List<ToppingModifyRequest>? =
        (select as? ProductItemSelect)?.option?.toModifierItems()

    fun toItemRequest(menuItemSelect: MenuItemSelect): ItemRequest {
        return ItemRequest(
            id = menuItemSelect.id,
            type = menuItemSelect.type,
            modifiers = toModifierItems(menuItemSelect),
            items = toDealItems(menuItemSelect)
        )
    }

    /**
     * quantity is sent as points; otherwise the result matches toItemRequest.
     */
    fun toHutRewardsItem(
        menuItemSelect: MenuItemSelect,
        redeemableId: String,
        quantity: Int
    ): ItemRequest {
        return ItemRequest(
            id = menuItemSelect.id,
            type = menuItemSelect.type,
            redeemableId = redeemableId,
            points = quantity,
            modifiers = toModifierItems(menuItemSelect),
            items = toDealItems(menuItemSelect)
        )
    }

    /**
     * Works on a null receiver, returning an empty list; each safe call skips a missing group.
     */
    private fun ToppingOptionsSelected?.toModifierItems(): List<ToppingModifyRequest> {
        val toppingModifierSelects = mutableListOf<ToppingModifyRequest>()
        this?.removed?.forEach {
            toppingModifierSelects += ToppingModifyRequest(
                action = "remove",
                id = it.optionOffer.option.id,
                type = "topping"
            )
        }

        // Quantity expands into repeated entries: quantity 2 yields two identical add requests
        // with the same option id, and zero yields none.
        this?.added?.forEach {
            toppingModifierSelects += List(it.quantity) { _ ->
                ToppingModifyRequest(
                    action = "add",
                    id = it.optionOffer.option.id,
                    type = "topping"
                )
            }
        }

        // Free toppings become ordinary add actions, indistinguishable from paid ones.
        this?.free?.forEach {
            toppingModifierSelects += List(it.quantity) { _ ->
                ToppingModifyRequest(
                    action = "add",
                    id = it.optionOffer.option.id,
                    type = "topping"
                )
            }
        }

        // Cheese and sauce are single selections, each adding at most one entry.
        this?.cheeseSelected?.run {
            toppingModifierSelects += ToppingModifyRequest(
                action = "add",
                id = option.id,
                type = "cheese"
            )
        }

        this?.sauceSelected?.run {
            toppingModifierSelects += ToppingModifyRequest(
                action = "add",
                id = option.id,
                type = "sauce"
            )
        }

        this?.dipsSelected?.forEach {
            toppingModifierSelects += List(it.quantity) { _ ->
                ToppingModifyRequest(
                    action = "add",
                    id = it.optionOffer.option.id,
                    type = "dip"
                )
            }
        }

        return toppingModifierSelects
    }
}
