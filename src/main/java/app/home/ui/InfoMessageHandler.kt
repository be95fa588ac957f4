package app.home.ui

import app.support.showFragmentDialog
import com.talnenor.universal.feature.home.HomeFragment

internal class InfoMessageHandler(private val fragment: HomeFragment) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        // A null message (no invalid items) shows no dialog and opens the cart instead.
        if (message != null) {
            showFragmentDialog(fragment, "InfoDialog", InvalidItemsDialog(fragment, message))
        } else {
            fragment.coordinator.navigateToCart()
        }
    }
}
