/*
 * Pairs a cart item id with the menu selection applied to it.
 */
package com.talnenor.universal.domain.model.menu

data class CartItemCustomize(
    val cartItemId: String,
    val menuItemSelect: MenuItemSelect
)
