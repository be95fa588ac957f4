/*
 * Sends the user back to login through the fragment's repository, used as a RegistrationNavigator,
 * and serves as the positive click of the account-existed dialog.
 */
package app.registration.ui

import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment
import com.talnenor.universal.presentation.model.LoginBackState

class CreatePasswordGoBackToLoginAction(
    private val fragment: RegistrationCreatePasswordFragment
) :
    () -> Unit {
    override operator fun invoke() {
        val tabSelectionListener: RegistrationNavigator = fragment.repository
        // A null params or loginBackState defaults to HomeState.
        val backState = fragment.params?.loginBackState ?: LoginBackState.HomeState
        tabSelectionListener.navigateBackToLogin(backState)
    }
}
