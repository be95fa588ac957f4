/*
 * Shows a success message with the added-to-cart text on the fragment's floating message and
 * schedules its dismissal. When floatingMessage is null, both calls are skipped.
 */
package app.menu4

import app.ui.model.MessageUi
import com.talnenor.universal.R
import com.talnenor.universal.feature.menu.MenuFragment

class ShowAddedToCartMessage(
    val fragment: MenuFragment,
) : (Unit) -> Unit {
    override
    operator fun invoke(args:Unit) {
        with(fragment){
            floatingMessage?.setMessage2(MessageUi.Success(getString((R.string.menu_added_to_cart_successfully))))
            floatingMessage?.scheduleDismiss()
        }
    }
}
