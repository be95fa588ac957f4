/*
 * Shows a gift card warning dialog for one cart item. The item is given as a pair: its first value
 * fills the first format argument of the content string and its second value fills the second, so
 * the pair order must match the string resource. Confirming runs ClearPromoStateAction and the
 * negative button runs ReloadCartAction, both built on the same fragment.
 */
package app.cart.callbacks

import com.talnenor.universal.feature.cart.CartFragment
import com.talnenor.universal.R
import app.support.showInfoDialog

/**
 * Handler for gift card warning dialogs.
 *
 * Implements Function1<Pair<String, String>, Unit> to show gift card item warning.
 */
class GiftCardWarningHandler(
    val cartFragment: CartFragment
) : Function1<Pair<String, String>, Unit> {

    override fun invoke(giftCardItem: Pair<String, String>) {
        val itemName = giftCardItem.first
        val itemValue = giftCardItem.second

        cartFragment.showInfoDialog(
            title = cartFragment.getString(R.string.text_dialog_warning_gift_card_title),
            msg = cartFragment.getString(R.string.text_dialog_warning_gift_card_content, itemName, itemValue),
            positiveText = cartFragment.getString(R.string.text_dialog_warning_gift_card_confirm_pay),
            negativeText = cartFragment.getString(R.string.text_dialog_warning_gift_card_add_item),
            onPositiveClick = ClearPromoStateAction(cartFragment),
            onNegativeClick = ReloadCartAction(cartFragment)
        )
    }
}
