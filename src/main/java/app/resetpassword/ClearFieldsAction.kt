/*
 * Leaves the reset-password screen by hiding the keyboard for both input fields, then navigating
 * up.
 */
package app.resetpassword

import app.binding.ResetPasswordBinding
import androidx.navigation.fragment.findNavController
import app.support.hideKeyboard
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class ClearFieldsAction(
    private val binding: ResetPasswordBinding,
    private val fragment: ResetPasswordFragment
) : () -> Unit {
    override fun invoke() {
        // Both fields get the call, because either one may hold focus.
        hideKeyboard(binding.passwordField)
        hideKeyboard(binding.resetCodeField)
        fragment.findNavController().navigateUp()
    }
}
