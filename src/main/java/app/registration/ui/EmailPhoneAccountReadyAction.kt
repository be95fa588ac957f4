/*
 * Hands a newly registered account from the email/phone screen to the fragment's repository, used
 * as a RegistrationNavigator, through handleNewAccount with the login back state.
 */
package app.registration.ui

import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

class EmailPhoneAccountReadyAction(
    private val fragment: RegistrationEmailPhoneFragment
) : (UserAccount) -> Unit {
    override operator fun invoke(userAccount: UserAccount) {
        // HomeState is the default when params or its loginBackState is null.
        val backState = fragment.params?.loginBackState ?: LoginBackState.HomeState
        val tabSelectionListener: RegistrationNavigator = fragment.repository
        tabSelectionListener.handleNewAccount(userAccount, backState)
    }
}
