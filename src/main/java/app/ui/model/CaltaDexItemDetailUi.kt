/*
 * Holds a menu item's detail with its price and mutable deal options, and exposes the item as its
 * events.
 */
package app.ui.model

import java.math.BigDecimal

data class CaltaDexItemDetailUi(
    val menuItem: MenuItem3.MenuItemUi,
    val price: BigDecimal,
    val optionUis: MutableList<DealOptionUi>
) : UiEvents {
    override val events: MenuItem3.MenuItemUi
        get() = menuItem
}
