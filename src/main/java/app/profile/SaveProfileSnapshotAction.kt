/*
 * On invoke, saves the email field's current string through the view model's saveField.
 */
package app.profile

import com.talnenor.universal.feature.myprofile.EditProfileFragment

class SaveProfileSnapshotAction(private val fragment: EditProfileFragment): Function0<kotlin.Unit> {

    override fun invoke() = fragment.run {
            viewModel.saveField(binding.edtEmail.getString())
        }
}
