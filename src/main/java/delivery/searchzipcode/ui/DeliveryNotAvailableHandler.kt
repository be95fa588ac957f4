/*
 * Handles a delivery-not-available result by disabling the address sheet's confirm button and then
 * showing a dialog.
 */
package delivery.searchzipcode.ui

import app.support.showFragmentDialog
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class DeliveryNotAvailableHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<DeliveryNotAvailableUi, Unit> {
    override fun invoke(ui: DeliveryNotAvailableUi) {
        fragment.searchPresenter.binding.addressSheet.confirmButton.isEnabled = false
        // Uses the same tag as DialogDismissHandler, and passes both the UI model and the fragment
        // to DeliveryNotAvailableDialogInit.
        fragment.showFragmentDialog("delivery_not_available_dialog", DeliveryNotAvailableDialogInit(ui, fragment))
    }
}
