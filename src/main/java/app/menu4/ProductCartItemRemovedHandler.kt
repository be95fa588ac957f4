/*
 * Forwards each ProductCartItem it is called with to the tracker of menuPages through
 * editPizzaCartItem, not through editProductCartItem.
 */
package app.menu4

import com.talnenor.universal.domain.model.ProductCartItem

class ProductCartItemRemovedHandler(
    val menuPages: MenuPageFragment,
) : (ProductCartItem) -> Unit {
    override
    operator fun invoke(productCartItem: ProductCartItem) = MenuPageFragment.getTracker(menuPages).editPizzaCartItem(productCartItem)
}
