/*
 * Handles a chosen gender: stores it on the view model, where SaveProfileAction2 reads it when
 * building the update, sets loading on and shows the gender's name in the gender view.
 */
package app.profile

import com.talnenor.universal.feature.myprofile.EditProfileFragment
import com.talnenor.universal.presentation.model.GenderUi

class OnGenderSelected(private val fragment: EditProfileFragment) : (GenderUi) -> Unit {
    override fun invoke(gender: GenderUi) {
        val viewModel = fragment.viewModel
        viewModel.gender = gender
        viewModel.setLoading(true)
        fragment.binding.customGenderView.setText(gender.name)
        fragment.viewModel.setLoading(true)
    }
}
