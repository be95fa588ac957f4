/*
 * Declares where the reset-password screen can navigate: signup with an account, cart and main, on
 * top of TabSelectionListener.
 */
package app.resetpassword

import app.tabs.TabSelectionListener
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

interface ResetPasswordNavigator : TabSelectionListener {
    fun navigateToSignup(email: UserAccount, loginBackState: LoginBackState)

    fun navigateToCart()

    fun navigateToMain()
}
