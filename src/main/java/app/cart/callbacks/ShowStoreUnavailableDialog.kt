/*
 * Ignores its Unit argument and shows a StoreNotAvailableBottomSheet via showFragmentDialog under
 * the tag "store_not_available_dialog".
 */
package app.cart.callbacks

import app.support.showFragmentDialog
import checkout.dialogs.StoreNotAvailableBottomSheet
import com.talnenor.universal.feature.cart.CartFragment

class ShowStoreUnavailableDialog(val fragment: CartFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.showFragmentDialog("store_not_available_dialog") {
            StoreNotAvailableBottomSheet()
        }
    }
}
