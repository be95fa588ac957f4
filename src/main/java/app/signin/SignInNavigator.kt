/*
 * Declares the destinations that sign-in can open and extends TabSelectionListener. Each
 * destination that takes an account also receives the LoginBackState to carry forward.
 */
package app.signin

import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import app.tabs.TabSelectionListener

interface SignInNavigator : TabSelectionListener {
    fun navigateToMain()
    fun navigateToSignup(accountInfo: UserAccount, loginBackState: LoginBackState)
    /**
     * This is the only destination that accepts a null account.
     */
    fun navigateToSignInPassword(accountInfo: UserAccount?, loginBackState: LoginBackState)
    fun navigateToAuthOtp(accountInfo: UserAccount, loginBackState: LoginBackState)
    fun navigateToCart()
    fun navigateToElveTo()
}
