/*
 * Builds an info dialog with a localized title and the constructor's message as its body, as
 * InfoMessageHandler supplies when it gets a non-null message. No negative button or dismiss
 * callback is set.
 */
package app.home.ui

import com.talnenor.universal.R
import com.talnenor.universal.feature.home.HomeFragment
import dialogs.DialogFactory

internal class InvalidItemsDialog(private val fragment: HomeFragment, private val description: String) : Function0<DialogFactory> {
    override fun invoke(): DialogFactory {
        val title = fragment.getString(R.string.text_rolo_invalid_items_title_dialog)
        // Only the view-cart button is given; it opens the cart.
        return DialogFactory.newInstance(title = title, msg = description, positiveText = fragment.getString(R.string.text_view_cart_button), onPositiveClick = ShowCartAction(fragment))
    }
}
