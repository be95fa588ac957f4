package app.registration.ui

import androidx.navigation.fragment.findNavController
import app.support.hideKeyboard
import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment

class CreatePasswordHideKeyboardAndGoBackAction(
    private val fragment: RegistrationCreatePasswordFragment
) : () -> Unit {
    override operator fun invoke() {
        // The password field loses the keyboard before navigateUp leaves this destination.
        hideKeyboard(fragment.binding.passwordField)
        fragment.findNavController().navigateUp()
    }
}
