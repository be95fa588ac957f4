package app.ui.model

import java.math.BigDecimal

data class MenuItemDetailUi(
    val menuItem: MenuUi.MenuItemUi,
    val price: BigDecimal,
    val sizes: List<SizeUi>?,
    val crusts: List<CrustUi>?,
) : UiEvents {

    /**
     * Reading events returns the menuItem property on each read.
     */
    override val events: MenuUi.MenuItemUi
        get() {
            return menuItem
        }

}
