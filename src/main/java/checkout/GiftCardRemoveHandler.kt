/*
 * Shows the remove-gift-card dialog for the given id; its positive button notifies the listener
 * and dismisses the sheet.
 */
package checkout

import app.support.showRemoveGiftCardDialog

class GiftCardRemoveHandler(private val checkoutFragment: CheckoutFragment) : Function1<String, Unit> {
    override fun invoke(id: String) {
        checkoutFragment.showRemoveGiftCardDialog(id = id,
            positiveButtonClickListener = DismissSheetAction(checkoutFragment)
        )
    }
}
