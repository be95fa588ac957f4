package app.caltadex

import app.ui.model.ChoiceItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.orderhistory.LastOrder

/**
 * Interface for mapping last order items to choice items.
 */
interface LastOrderItemsMapper {
    /**
     * The last order is resolved against the given menu items. displayToppings is passed through
     * to the implementation.
     */
    fun mapToOrderItems(
            lastOrder: LastOrder,
            menuItems: List<MenuItem>,
            displayToppings: Boolean
    ): List<ChoiceItem>
}
