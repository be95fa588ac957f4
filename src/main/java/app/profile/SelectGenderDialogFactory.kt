package app.profile

import app.dialog.SelectGenderDialog
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.dialog.SelectGenderDialogParams
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import com.talnenor.universal.presentation.model.GenderUi

class SelectGenderDialogFactory(
    private val gender: GenderUi,
    private val fragment: EditProfileFragment
) : () -> Any? {
    /**
     * The current gender goes into the arguments bundle. The selection callback is assigned as a
     * plain property after the dialog is created.
     */
    override fun invoke(): Any? {
        return SelectGenderDialog().apply {
            arguments = FragmentParams.createBundle(SelectGenderDialogParams(gender))
            onGenderSelected = OnGenderSelected(fragment)
        }
    }
}
