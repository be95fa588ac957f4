package app.registration.ui

import androidx.navigation.fragment.findNavController
import app.support.hideKeyboard
import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment

class EmailPhoneHideKeyboardAndGoBackAction(
    private val fragment: RegistrationEmailPhoneFragment
) : () -> Unit {
    override operator fun invoke() {
        // The phone field loses the keyboard before navigateUp leaves this destination.
        hideKeyboard(fragment.binding.phoneNumberField)
        fragment.findNavController().navigateUp()
    }
}
