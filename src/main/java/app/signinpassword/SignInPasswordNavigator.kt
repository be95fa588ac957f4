/*
 * Declares the places the password sign-in screen can navigate to, and also takes on tab selection
 * handling; recovery accepts a null account, while signup requires one.
 */
package app.signinpassword

import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import app.tabs.TabSelectionListener

internal interface SignInPasswordNavigator : TabSelectionListener {
    fun openAccountRecovery(userAccount: UserAccount?, loginBackState: LoginBackState)
    fun openCart()
    fun openMain()
    fun openElveTo()
    fun openAccount()
    fun openSignup(userAccount: UserAccount, loginBackState: LoginBackState)
}
