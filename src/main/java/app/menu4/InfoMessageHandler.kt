package app.menu4

import app.support.showFragmentDialog
import com.talnenor.universal.R
import dialogs.InfoDialog

class InfoMessageHandler(private val owner: MenuPageFragment) : Function1<String?, Unit> {
    /**
     * A non-null value is shown as the dialog text. Null clears the cart event and opens the cart.
     */
    override fun invoke(value: String?) {
        if (value != null) {
            owner.showFragmentDialog("InfoDialog") {
                val title = owner.getString(R.string.text_rolo_invalid_items_title_dialog)
                val description = value
                val positiveTitle = owner.getString(R.string.text_view_cart_button)
                val negativeTitle = null
                val neutralTitle = null
                // Only the positive button is set. Negative and neutral titles are null, and the
                // positive action is RefreshAction.
                InfoDialog.create(
                    title,
                    description,
                    positiveTitle,
                    negativeTitle,
                    neutralTitle,
                    RefreshAction(owner),
                    null
                )
            }
        } else {
            owner.sharedViewModel.value.cartClearEvents.value = null
            owner.navigator.value.openCart()
        }
    }
}
