/*
 * Replaces the current state of the fragment's password field with an error state that carries the
 * invalid-credentials text; the Unit input is ignored.
 */
package app.signinpassword

import com.talnenor.universal.R
import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import com.talnenor.universal.widget.textfield.CustomPasswordField

internal class ShowInvalidCredentialsAction(
    private val fragment: SignInPasswordFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        val passwordField: CustomPasswordField = fragment.binding.edtPassword
        // ErrorState is constructed through the field instance, so it is an inner class tied to
        // that specific field.
        passwordField.state = passwordField.ErrorState(
            "",
            fragment.getString(R.string.sign_in_ivalid_email_password)
        )
    }
}
