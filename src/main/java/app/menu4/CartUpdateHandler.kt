/*
 * Forwards each Cart it is called with to the shared view model of menuPages through
 * notifyCartChanged.
 */
package app.menu4

import com.talnenor.universal.domain.model.Cart

class CartUpdateHandler(
    val menuPages: MenuPageFragment,
) : (Cart) -> Unit {
    override
    operator fun invoke(cart: Cart) = MenuPageFragment.getSharedViewModel(menuPages).notifyCartChanged(cart)
}
