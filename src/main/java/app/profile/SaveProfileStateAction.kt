/*
 * On invoke, reads the phone field's string and hands it to the view model's saveField.
 */
package app.profile

import com.talnenor.universal.feature.myprofile.EditProfileFragment

class SaveProfileStateAction(private val fragment: EditProfileFragment): Function0<kotlin.Unit> {

    override fun invoke() = fragment.run {
            viewModel.saveField(binding.phoneField.getString())
        }
}
