/*
 * The delivery counterpart of the collection action. It tracks a delivery selection, calls
 * onDeliverySelected if set, then dismisses the sheet.
 */
package dialogs

import app.event.Selection

class DeliverySelectedAction(private val dialog: DispositionSelectorSheet) : () -> Unit {
    override operator fun invoke() {
        dialog.analytics.analytics.track(
            Selection(
                hashMapOf("event_name" to "dispostion_selection", "selection" to "delivery")))

        dialog.onDeliverySelected?.invoke()
        dialog.dismiss()
    }
}
