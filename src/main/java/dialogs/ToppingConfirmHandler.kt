/*
 * Passes a confirmed topping to the fragment's onConfirm callback, if one is set, then dismisses
 * the sheet.
 */
package dialogs

import app.ui.model.ToppingUi

class ToppingConfirmHandler(
    private val fragment: SelectToppingFragment
) : (ToppingUi) -> Unit {

    override fun invoke(topping: ToppingUi) {
        fragment.onConfirm?.invoke(topping)
        fragment.dismiss()
    }



}
