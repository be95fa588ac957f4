/*
 * Hands a newly created account to the fragment's repository, used as a RegistrationNavigator,
 * through handleNewAccount, together with the login back state from the fragment's params.
 */
package app.registration.ui

import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

class CreatePasswordAccountSuccessAction(
    private val fragment: RegistrationCreatePasswordFragment
) : (UserAccount) -> Unit {
    override operator fun invoke(userAccount: UserAccount) {
        // If params or its loginBackState is null, the back state falls back to HomeState.
        val backState = fragment.params?.loginBackState ?: LoginBackState.HomeState
        val tabSelectionListener: RegistrationNavigator = fragment.repository
        tabSelectionListener.handleNewAccount(userAccount, backState)
    }
}
