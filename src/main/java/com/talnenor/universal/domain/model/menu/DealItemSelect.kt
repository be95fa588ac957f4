/*
 * A deal selection grouping product selections, with quantity defaulting to 1.
 */
package com.talnenor.universal.domain.model.menu

data class DealItemSelect(
    val quantity: Int = 1,
    override val id: String,
    override val type: String,
    val products: List<ProductItemSelect>
) : MenuItemSelect
