/*
 * One product selection with quantity defaulting to 1 and nullable topping options.
 */
package com.talnenor.universal.domain.model.menu

data class ProductItemSelect(
    val quantity: Int = 1,
    override val id: String,
    override val type: String,
    val option: ToppingOptionsSelected?
)  : MenuItemSelect
