package recovery.ui

import app.tabs.TabSelectionListener
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

/**
 * Navigation entry points for account recovery, also notified of tab selections.
 */
interface AccountRecoveryNavigator : TabSelectionListener {

    fun showChangePassword()

    fun showResetPassword(email: UserAccount.Email, loginBackState: LoginBackState)

    /** Opens the password reset for a known user's email, returning to the account afterwards. */
    fun emailResetPasswordCallback(): (String) -> Unit = { email ->
        showResetPassword(UserAccount.Email(email, false), LoginBackState.AccountState)
    }

}
