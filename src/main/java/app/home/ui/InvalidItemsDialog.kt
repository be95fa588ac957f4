package app.home.ui

import com.talnenor.universal.R
import com.talnenor.universal.feature.home.HomeFragment
import dialogs.DialogFactory

internal class InvalidItemsDialog(private val fragment: HomeFragment, private val description: String) : Function0<DialogFactory> {
    override fun invoke(): DialogFactory {
        val title = fragment.getString(R.string.text_rolo_invalid_items_title_dialog)
        // Only the view-cart button label is given; the other label and two action slots are null.
        return DialogFactory.build(title, description, fragment.getString(R.string.text_view_cart_button), null, null, DealItemPresenter(fragment), null, 753)
    }
}
