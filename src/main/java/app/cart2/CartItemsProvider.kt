/*
 * Contract for turning cart, menu, loyalty and order-time state into the rows of a list screen.
 */
package app.cart2

import app.ui.model.ListItem
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.ChangeTimeLayoutState
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.loyalty.Loyalty

interface CartItemsProvider {

    /**
     * Every argument except maxQuantity may be null.
     */
    fun buildCartItems(
        cart: Cart?,
        menuItems: List<MenuItem>?,
        loyalty: Loyalty?,
        maxQuantity: Int,
        changeTimeLayoutState: ChangeTimeLayoutState?
    ): List<ListItem>

    fun buildItems(orderTypeItem: List<ListItem>): List<ListItem>
}
