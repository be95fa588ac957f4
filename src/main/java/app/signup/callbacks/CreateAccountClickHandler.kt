package app.signup.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import account.usecase.UpdateProfileUseCase
import com.talnenor.universal.databinding.FragmentSignupBinding
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.feature.signup.SignupFragment
import com.talnenor.universal.presentation.model.GenderUi
import signup.SignupSuccessHandler
import java.util.Calendar

/**
 * Create-account button: reads the form, turns loading on and sends the profile; the result goes
 * to SignupSuccessHandler.
 */
class CreateAccountClickHandler(
    private val fragment: SignupFragment,
    private val binding: FragmentSignupBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        // No selection is sent as NOT_SPECIFIC.
        val gender = when (viewModel.selectedGender) {
            is GenderUi.Female -> Gender.FEMALE
            is GenderUi.Male -> Gender.MALE
            else -> Gender.NOT_SPECIFIC
        }
        // Without a picked date the birthday is sent as null.
        val birthDate = viewModel.birthDate
        val birthday = if (birthDate != null) {
            val calendar = Calendar.getInstance().apply { time = birthDate }
            // Calendar months start at 0; the birthday's month starts at 1.
            Birthday(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        } else {
            null
        }
        // The single marketing checkbox answers for both e-mail and SMS.
        val marketing = binding.cbMarketing.isChecked
        viewModel.loadingState.value = true
        viewModel.signupUserUseCase.execute(
            viewModel.viewModelScope,
            UpdateProfileUseCase.Param(
                email = binding.edtEmail.getString(),
                phone = binding.phoneNumberField.phone,
                gender = gender,
                birthday = birthday,
                firstName = binding.edtFirstName.getString(),
                lastName = binding.edtLastName.getString(),
                isReceiveMarketingEmail = marketing,
                isReceiveMarketingSms = marketing,
            ),
            SignupSuccessHandler(viewModel)
        )
    }
}
