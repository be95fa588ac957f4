/*
 * Ignores its Unit argument. If the fragment's floating message view exists, it shows the
 * added-to-cart success text and then schedules its dismissal; otherwise nothing happens.
 */
package app.cart.callbacks

import app.ui.model.MessageUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.cart.CartFragment

class ShowAddedToCartMessage(private val fragment: CartFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.floatingMessageView?.setMessage2(
            MessageUi.Success(fragment.getString(R.string.menu_added_to_cart_successfully))
        )
        fragment.floatingMessageView?.scheduleDismiss()
    }
}
