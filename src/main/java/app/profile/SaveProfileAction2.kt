/*
 * Saves the edit-profile form. Email, phone, names and the marketing flag come from the views,
 * while gender and birthday come from the view model, where the dialog handlers stored them. It
 * sets loading on, then runs the update use case in viewModelScope and passes the result to
 * UpdateAccountResultHandler.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import account.usecase.UpdateAccountUseCase
import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import com.talnenor.universal.presentation.model.GenderUi
import profile.viewmodel.ResetSuccessCallback as UpdateAccountResultHandler

class SaveProfileAction2(private val fragment: EditProfileFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // The name fields turn saving off while they are not filled in.
        if (viewModel.saveButtonClickable.value == false) return
        // The views are read at tap time, so typed text that the view model never saw is still
        // included.
        val email = fragment.binding.edtEmail.getString()
        val phone = fragment.binding.phoneField.phone
        val firstName = fragment.binding.edtFirstName.getString()
        val lastName = fragment.binding.edtLastName.getString()
        val checked = fragment.binding.marketingCheckBox.isChecked

        viewModel.loadingState.setValue(true)
        val useCase = viewModel.updateUserUseCase
        val scope = viewModel.viewModelScope
        val name = AccountName(firstName, lastName)
        val selectedGender = viewModel.gender
        // Male maps to MALE, Female to FEMALE, and any other GenderUi maps to NOT_SPECIFIC.
        val gender = when (selectedGender) {
            is GenderUi.Female -> Gender.FEMALE
            is GenderUi.Male -> Gender.MALE
            else -> Gender.NOT_SPECIFIC
        }
        // The picked date is split into year, month and day through the view model's formatter
        val selectedBirthday = viewModel.birthDate
        val birthday = if (selectedBirthday != null) {
            val time = selectedBirthday.time
            // Each part is parsed with toInt, which throws if the formatter returns text that is
            // not a plain integer.
            Birthday(
                viewModel.dateTimeFormatter.formatYear(time).toInt(),
                viewModel.dateTimeFormatter.formatMonth(time).toInt(),
                viewModel.dateTimeFormatter.formatDayOfMonth(time).toInt()
            )
        } else {
            null
        }
        // Because it runs in viewModelScope, the update is tied to the view model's lifetime
        // rather than the fragment's view.
        useCase.execute(
            scope,
            UpdateAccountUseCase.Params(email, phone, gender, birthday, name, checked),
            UpdateAccountResultHandler(viewModel)
        )
    }
}
