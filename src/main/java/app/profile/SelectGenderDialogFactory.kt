/*
 * Creates the gender selector dialog with the current gender packed into its arguments through
 * FragmentParams. Its selection callback is wired to OnGenderSelected for this fragment.
 */
package app.profile

import dialogs.GenderSelectorDialog as SelectGenderDialog
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.dialog.SelectGenderDialogParams
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import com.talnenor.universal.presentation.model.GenderUi

class SelectGenderDialogFactory(
    private val gender: GenderUi,
    private val fragment: EditProfileFragment
) : () -> SelectGenderDialog {
    override fun invoke(): SelectGenderDialog {
        return SelectGenderDialog().apply {
            // Arguments go in the fragment bundle, which Android keeps when it recreates the
            // dialog, unlike the callback set on the next line.
            arguments = FragmentParams.toBundle(SelectGenderDialogParams(gender))
            onGenderSelected = OnGenderSelected(fragment)
        }
    }
}
