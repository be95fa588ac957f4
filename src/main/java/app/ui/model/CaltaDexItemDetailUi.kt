package app.ui.model

import java.math.BigDecimal

/**
 * price is a BigDecimal, so amounts stay exact decimals; optionUis is mutable.
 */
data class CaltaDexItemDetailUi(
    override val menuItem: MenuItemUi,
    val price: BigDecimal,
    val optionUis: MutableList<DealOptionUi>
) : UiEvents
