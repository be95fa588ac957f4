/*
 * Runs reset-password navigation from a fragment. Each target goes through
 * navigateIfDestinationExists with this fragment's nav controller, a navigation action id and nav
 * options that set how far the back stack is popped. Signup alone also gets arguments, built from
 * the account and back state.
 */
package app.resetpassword

import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.R
import com.talnenor.universal.feature.signup.SignupFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import ui.base.BaseFragment

class ResetPasswordNavigatorImpl : BaseFragment(), ResetPasswordNavigator {
    override fun navigateToSignup(email: UserAccount, loginBackState: LoginBackState) {
        val navController = navController()
        // Pops back to the sign-in screen with state restore; SignupFragment.newInstance builds
        // the arguments.
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_signup,
            argumentsProvider = {
                SignupFragment.newInstance(email, loginBackState)
            },
            navOptionsProvider = {
                buildNavOptions(
                    popUpToId = R.id.SignInFragment,
                    restoreState = true
                )
            }
        )
    }

    override fun navigateToCart() {
        val navController = navController()
        // Pops up to the cart destination inclusively, with state restore.
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_CartFragment,
            navOptionsProvider = {
                buildNavOptions(
                    popUpToId = R.id.cartFragment,
                    popUpToInclusive = true,
                    restoreState = true
                )
            },
        )

    }

    override fun navigateToMain() {
        val navController = navController()
        // Pops back to the nav graph root before opening main.
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_Main,
            navOptionsProvider = {
                buildNavOptions(
                    popUpToId = R.id.nav_graph
                )
            }
        )
    }
}
