package app.resetpassword

import app.binding.ResetPasswordBinding
import app.navigation.BundleFactory
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class ClearFieldsAction(
    private val binding: ResetPasswordBinding,
    private val fragment: ResetPasswordFragment
) : () -> Unit {
    /**
     * Runs the same step on the password and reset code fields, then leaves the screen.
     */
    override fun invoke() {
        com.google.gson.internal.b_2.n0(binding.passwordField)
        com.google.gson.internal.b_2.n0(binding.resetCodeField)
        BundleFactory.controllerFor(fragment).goBack()
    }
}
