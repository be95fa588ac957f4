/*
 * When run, reads the current text of the model's first name input and passes it to the view
 * model's saveField.
 */
package app.profile

import app.binding.ProfileModel
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class SaveProfileAction(private val fragment: EditProfileFragment, private val model: ProfileModel): Function0<kotlin.Unit> {

    override fun invoke() = fragment.run {
            viewModel.saveField(model.firstNameInput.currentText())
        }
}
