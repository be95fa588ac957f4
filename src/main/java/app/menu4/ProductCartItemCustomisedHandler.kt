/*
 * Forwards each ProductCartItem it is called with to the tracker of menuPages through
 * editProductCartItem.
 */
package app.menu4

import com.talnenor.universal.domain.model.ProductCartItem

class ProductCartItemCustomisedHandler(
    val menuPages: MenuPageFragment,
) : (ProductCartItem) -> Unit {
    override fun invoke(productCartItem: ProductCartItem) = MenuPageFragment.getTracker(menuPages).editProductCartItem(productCartItem)    
}
