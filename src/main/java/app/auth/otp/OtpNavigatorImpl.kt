/*
 * Carries out navigation from the OTP screen as a fragment. Each open method passes its
 * navController() and an action ID to navigateIfDestinationExists, and builds back-stack options
 * in a lambda with buildNavOptions. The main, cart and sign-in targets use popUpTo settings so the
 * target replaces earlier screens rather than stacking on them. Signup also passes a bundled
 * SignupParams. openAccount first switches to the main graph, because its action is global there.
 */
package app.auth.otp

import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.signup.SignupParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination
import app.support.navigateToMainGraph

internal class OtpNavigatorImpl : BaseFragment(), OtpNavigator {
    override fun openHome() {
        // Pops back to the nav_graph root before entering main, so earlier screens leave the back
        // stack.
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_Main,
            navOptionsProvider = {
                buildNavOptions(
                    popUpToId = R.id.nav_graph
                )
            }
        )
        navigateToDestination(navController(), R.id.action_to_coupon_wallet)
    }

    override fun openCart() {
        // Pops to cartFragment inclusive with single top, so an existing cart entry is replaced
        // rather than a second copy stacked.
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_CartFragment,
            navOptionsProvider = {
                buildNavOptions(
                    popUpToInclusive = true,
                    launchSingleTop = true,
                    popUpToId = R.id.cartFragment
                )
            })
    }

    override fun openMain() {
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_Main,
            navOptionsProvider = {
                buildNavOptions(
                    popUpToId = R.id.nav_graph
                )
            }
        )
    }

    override fun openSignIn() {
        // Uses the same inclusive pop as openCart, here for SignInFragment, so sign-in is not
        // stacked twice.
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_signin,
            navOptionsProvider = {
                buildNavOptions(
                    popUpToInclusive = true,
                    launchSingleTop = true,
                    popUpToId = R.id.SignInFragment
                )
            }
        )
    }

    override fun openAccount() {
        // The OTP screen sits outside the main graph, whose global action leads to the account.
        navigateToMainGraph(navController())
        // Pops back to the home destination with single top, so the account screen opens over home
        // instead of over the OTP flow.
        navigateIfDestinationExists(navController(),
            destinationId = R.id.global_action_to_account,
            navOptionsProvider = {
                buildNavOptions(
                    launchSingleTop = true,
                    popUpToId = R.id.id_destination_home
                )
            }
        )
    }

    override fun openSignup(account: UserAccount, backState: LoginBackState) {
        // isNewUser is derived from the account rather than passed in, so it always matches
        // account.isNewUser.
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_signup,
            argumentsProvider = {
                FragmentParams.toBundle(
                    SignupParams(
                        userAccount = account,
                        loginBackState = backState,
                        isNewUser = account.isNewUser
                    )
                )
            },
            navOptionsProvider = {
                buildNavOptions(
                    launchSingleTop = true,
                    popUpToId = R.id.SignInFragment
                )
            }
        )
    }
}
