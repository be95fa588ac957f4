/*
 * Fragment implementation of AccountRecoveryNavigator that moves to the change password and reset
 * password screens through the fragment's navController. Both screens open single-top, so a
 * repeated call does not stack another copy on top.
 */
package recovery.ui

import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragmentParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination

class AccountRecoveryNavigatorImpl : BaseFragment(), AccountRecoveryNavigator {

    override fun showChangePassword() {
        navigateToDestination(navController, R.id.action_to_changepassword) {
            buildNavOptions(launchSingleTop = true)
        }
    }

    override fun showResetPassword(email: UserAccount.Email, loginBackState: LoginBackState) {
        // Unlike showChangePassword, this goes through navigateIfDestinationExists and passes the
        // email and back state as a ResetPasswordFragmentParams bundle.
        navigateIfDestinationExists(navController,
            R.id.action_to_resetPasswordFragment, {
                FragmentParams.toBundle(ResetPasswordFragmentParams(email, loginBackState))

            }, {
                buildNavOptions(launchSingleTop = true)
            }
        )
    }
}
