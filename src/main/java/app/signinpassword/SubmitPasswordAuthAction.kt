/*
 * Passes the entered password to the event tracker's authPasswordField and returns its result, a
 * RuleSet or null; the auth type is chosen from the kind of account held by the sign-in view
 * model.
 */
package app.signinpassword

import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import com.talnenor.universal.presentation.model.UserAccount
import app.validation.RuleSet

internal class SubmitPasswordAuthAction(
    private val fragment: SignInPasswordFragment
) : Function1<String, RuleSet<String>?> {
    override fun invoke(password: String): RuleSet<String>? {
        return fragment.eventTracker.value.authPasswordField(
            value = password,
            authType = when (fragment.signInViewModel.userAccount) {
                is UserAccount.Email -> AuthType.EmailPassword
                is UserAccount.PhoneNumber -> AuthType.PhonePassword
                // A missing account maps to plain Email rather than a password type, and any other
                // subtype falls back to EmailPassword.
                null -> AuthType.Email
                else -> AuthType.EmailPassword
            }
        )
    }
}
