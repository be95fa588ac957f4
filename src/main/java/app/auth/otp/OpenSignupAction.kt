/*
 * Opens signup for a non-null account with the auth view model's current back state, and does
 * nothing for a null account.
 */
package app.auth.otp

import com.talnenor.universal.feature.auth.AuthenticationOtpFragment
import com.talnenor.universal.presentation.model.UserAccount

internal class OpenSignupAction(
    private val fragment: AuthenticationOtpFragment,
) : (UserAccount?) -> Unit {
    override fun invoke(account: UserAccount?) {
        if (account != null) {
            fragment.otpViewModel.openSignup(account, fragment.authViewModel.loginBackState)
        }
    }
}
