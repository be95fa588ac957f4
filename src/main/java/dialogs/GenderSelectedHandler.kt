/*
 * Forwards a chosen gender to the dialog's callback, if one is set, then dismisses the dialog.
 */
package dialogs

import com.talnenor.universal.presentation.model.GenderUi

class GenderSelectedHandler(
    private val dialog: GenderSelectorDialog
) : (GenderUi) -> Unit {


    override fun invoke(ui: GenderUi) {
        dialog.onGenderSelected?.invoke(ui)
        dialog.dismiss()
    }
}
