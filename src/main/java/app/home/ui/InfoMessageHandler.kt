package app.home.ui

import app.support.showFragmentDialog
import com.talnenor.universal.feature.home.HomeFragment

internal class InfoMessageHandler(private val fragment: HomeFragment) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        // A null message shows no dialog and clears the deal service instead.
        if (message != null) {
            showFragmentDialog(fragment, "InfoDialog", InvalidItemsDialog(fragment, message))
        } else {
            fragment.coordinator.navigateToCart()
        }
    }
}
