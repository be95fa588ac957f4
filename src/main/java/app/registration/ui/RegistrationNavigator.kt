/*
 * Declares the navigation calls the registration actions make on the fragments' repository: back
 * to login, and handling an existing or new account, each with a LoginBackState. It also extends
 * TabSelectionListener.
 */
package app.registration.ui

import app.tabs.TabSelectionListener
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

/**
 * Navigation callbacks used by the registration screens.
 */

interface RegistrationNavigator : TabSelectionListener {
    fun navigateBackToLogin(backState: LoginBackState)
    fun handleExistingAccount(userAccount: UserAccount, backState: LoginBackState)
    fun handleNewAccount(userAccount: UserAccount, backState: LoginBackState)
}
