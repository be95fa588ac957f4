package cart

import app.tabs.TabSelectionListener
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductCartItem

/**
 * Routes of the cart screen: back to the menu, to the add-coupon and gift card screens, and into
 * the detail or deal builder screens to change an item.
 */
interface CartNavigator : TabSelectionListener {
    fun navigateToMenu(menuItemId: String?)
    fun navigateToAddCoupon()
    fun navigateToPizzaDetail(productCartItem: ProductCartItem)
    fun navigateToNonPizzaDetail(productCartItem: ProductCartItem)
    fun navigateToTalmeNo(dealId: String, redeemableId: String, price: Int)
    fun navigateToTalmeNoFromCart(dealCartItem: DealCartItem)
    fun navigateToTalmeNoFromMenu(menuItem: MenuItem)
    fun navigateToAddGiftCard()
}
