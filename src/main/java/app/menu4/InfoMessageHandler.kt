/*
 * Reacts to a nullable message for the menu page. A non-null message is shown in a dialog titled
 * with the invalid-items text, and that dialog's positive button runs RefreshAction. A null
 * message instead clears the shared cartClearEvents value and opens the cart through the tracker.
 */
package app.menu4

import app.support.showFragmentDialog
import com.talnenor.universal.R
import app.dialog.InfoDialog

class InfoMessageHandler(private val owner: MenuPageFragment) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        if (value != null) {
            owner.showFragmentDialog("InfoDialog") {
                val title = owner.getString(R.string.text_rolo_invalid_items_title_dialog)
                val description = value
                val positiveTitle = owner.getString(R.string.text_view_cart_button)
                // Both alternative labels are null, so the dialog receives no negative text.
                val negativeTitle = null
                val neutralTitle = null
                InfoDialog.newInstance(
                    title = title,
                    msg = description,
                    positiveText = positiveTitle,
                    negativeText = negativeTitle ?: neutralTitle,
                    onPositiveClick = RefreshAction(owner),
                    onNegativeClick = null
                )
            }
        } else {
            owner.sharedViewModel.cartClearEvents.value = null
            owner.tracker.openCart()
        }
    }
}
