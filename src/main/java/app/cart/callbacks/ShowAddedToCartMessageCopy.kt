/*
 * Takes a Unit and, through the fragment's floating message view when present, shows the
 * added-to-cart success message and then schedules it to dismiss.
 */
package app.cart.callbacks

import app.ui.model.MessageUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.cart.CartFragment

class ShowAddedToCartMessageCopy(private val fragment: CartFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.floatingMessageView?.setMessage2(
            MessageUi.Success(fragment.getString(R.string.menu_added_to_cart_successfully))
        )
        fragment.floatingMessageView?.scheduleDismiss()
    }
}
