/*
 * Opens GenderSelectorDialog under the tag "SelectGenderDialog", passing the current gender, which
 * may be null, in a bundle built from SelectGenderDialogParams. When a gender is picked, it is
 * saved on the view model, its name is written into the gender view and the continue button is
 * recomputed.
 */
package app.signup.callbacks

import app.support.showFragmentDialog
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.dialog.SelectGenderDialogParams
import com.talnenor.universal.feature.signup.SignupFragment
import com.talnenor.universal.presentation.model.GenderUi
import dialogs.GenderSelectorDialog

class ShowGenderDialogHandler(private val fragment: SignupFragment) :
    (GenderUi?) -> Unit {
    override fun invoke(p1: GenderUi?) {
        fragment.showFragmentDialog("SelectGenderDialog") {
            GenderSelectorDialog().apply {
                // Arguments are filled in while the dialog is built, because Fragment arguments
                // can only be set before the fragment is attached.
                arguments =
                    FragmentParams.toBundle(SelectGenderDialogParams(p1))
                // Each call creates a new dialog instance, so this listener belongs to that dialog
                // alone.
                onGenderSelected = { gender ->
                    fragment.viewModel.selectedGender = gender
                    fragment.binding.run {
                        this.customGenderView.setText(gender.name)
                    }
                    fragment.updateContinueButton()
                }
            }
        }
    }
}
