/*
 * Passes a MenuItem straight to the checkout presenter's editMenuItem on the held cart fragment.
 */
package app.cart.callbacks

import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.feature.cart.CartFragment

class EditMenuItemAction(private val fragment: CartFragment) : (MenuItem) -> Unit {
    override fun invoke(it: MenuItem) {
        fragment.checkoutPresenter.editMenuItem(it)
    }
}
