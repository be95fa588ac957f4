/*
 * Forwards an account that already exists to the fragment's repository, used as a
 * RegistrationNavigator, through handleExistingAccount, along with the login back state.
 */
package app.registration.ui

import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

class EmailPhoneAccountExistedAction(
    private val fragment: RegistrationEmailPhoneFragment
) : (UserAccount) -> Unit {
    override operator fun invoke(userAccount: UserAccount) {
        // A null params or loginBackState gives HomeState as the back state.
        val backState = fragment.params?.loginBackState ?: LoginBackState.HomeState
        val tabSelectionListener: RegistrationNavigator = fragment.repository
        tabSelectionListener.handleExistingAccount(userAccount, backState)
    }
}
