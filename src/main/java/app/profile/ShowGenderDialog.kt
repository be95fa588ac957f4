/*
 * Shows the gender selector under the tag SelectGenderDialog, built by SelectGenderDialogFactory
 * with the given gender passed in as its argument.
 */
package app.profile

import app.support.showFragmentDialog
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import com.talnenor.universal.presentation.model.GenderUi

class ShowGenderDialog(private val fragment: EditProfileFragment) : (GenderUi) -> Unit {
    override fun invoke(gender: GenderUi) {
        fragment.showFragmentDialog(
            "SelectGenderDialog",
            SelectGenderDialogFactory(gender, fragment)
        )
    }
}
