/*
 * Opens a StoreNotAvailableBottomSheet through showFragmentDialog, keyed by the name
 * store_not_available_dialog; the incoming Unit is ignored.
 */
package checkout

import app.support.showFragmentDialog
import checkout.dialogs.StoreNotAvailableBottomSheet

class StoreNotAvailableHandler(private val checkoutFragment: CheckoutFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        checkoutFragment.run {
            showFragmentDialog("store_not_available_dialog") { StoreNotAvailableBottomSheet() }
        }
    }
}
