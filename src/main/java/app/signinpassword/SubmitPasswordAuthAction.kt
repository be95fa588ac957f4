package app.signinpassword

import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import com.talnenor.universal.presentation.model.UserAccount

internal class SubmitPasswordAuthAction(
    private val fragment: SignInPasswordFragment
) : Function1<String, Any?> {
    override fun invoke(password: String): Any? {
        // Tags the password entry with the account kind. Phone accounts become PhonePassword, and
        // any other non-null kind counts as EmailPassword.
        return fragment.eventTracker.value.authPasswordField(
            password = password,
            authType = when (fragment.signInViewModel.userAccount) {
                is UserAccount.Email -> AuthType.EmailPassword
                is UserAccount.PhoneNumber -> AuthType.PhonePassword
                null -> AuthType.Email
                else -> AuthType.EmailPassword
            }
        )
    }
}
