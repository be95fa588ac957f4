/*
 * Bundles a menu item with its price and optional sizes and crusts; events returns the item
 * itself.
 */
package app.ui.model

import java.math.BigDecimal

data class MenuItemDetailUi(
    val menuItem: MenuItem3.MenuItemUi,
    val price: BigDecimal,
    val sizes: List<SizeUi>?,
    val crusts: List<CrustUI>?,
) : UiEvents {

    override val events: MenuItem3.MenuItemUi
        get() {
            return menuItem
        }

}
