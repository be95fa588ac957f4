/*
 * A click action for the disposition selector sheet. It tracks a collection selection event, runs
 * the sheet's onCollectionSelected callback if one is set, then dismisses the sheet.
 */
package dialogs

import app.event.Selection

class CollectionSelectedAction(private val dialog: DispositionSelectorSheet) : () -> Unit {
    override operator fun invoke() {
        dialog.analytics.analytics.track(
            Selection(
                hashMapOf("event_name" to "dispostion_selection", "selection" to "collection")))

        dialog.onCollectionSelected?.invoke()
        dialog.dismiss()
    }
}
