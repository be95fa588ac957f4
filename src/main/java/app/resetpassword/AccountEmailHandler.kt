/*
 * Reacts to an account update by sending the reset-password presenter to signup with the email
 * account stored in the fragment's params; the passed value itself is not read.
 */
package app.resetpassword

import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

class AccountEmailHandler(private val fragment: ResetPasswordFragment) : (UserAccount?) -> Unit {
    override fun invoke(it: UserAccount?) {
        // Nothing happens when params or its emailAccount is null.
        val email = fragment.params?.emailAccount
            ?: return
        // A missing loginBackState falls back to HomeState.
        ResetPasswordFragment.getPresenter(fragment).navigateToSignup(
            email = email,
            loginBackState = fragment.params?.loginBackState ?: LoginBackState.HomeState
        )
    }
}
