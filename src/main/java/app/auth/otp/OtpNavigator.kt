/*
 * Lists the places the OTP screen can navigate to, plus the tab selection it inherits from
 * TabSelectionListener.
 */
package app.auth.otp

import app.tabs.TabSelectionListener
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

internal interface OtpNavigator : TabSelectionListener {
    fun openCart()
    fun openMain()
    fun openHome()
    fun openSignIn()
    fun openAccount()
    fun openSignup(account: UserAccount, backState: LoginBackState)
}
