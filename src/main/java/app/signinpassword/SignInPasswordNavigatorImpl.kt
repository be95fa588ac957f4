/*
 * Implements the sign-in navigator as a base fragment that drives its own nav controller through
 * support helpers. Most targets go through navigateIfDestinationExists, which takes lambdas that
 * supply the arguments and nav options. openElveTo and openAccount each chain two navigations:
 * they reach main first and then go on to the coupon wallet or the account. Recovery and signup
 * pass the user account and back state along as arguments.
 */
package app.signinpassword

import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.recovery.AccountRecoveryFragmentParams
import com.talnenor.universal.feature.signup.SignupFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination
import app.support.navigateToMainGraph
import ui.base.BaseFragment

internal class SignInPasswordNavigatorImpl : BaseFragment(), SignInPasswordNavigator {
    override fun openAccountRecovery(userAccount: UserAccount?, loginBackState: LoginBackState) {
        // Recovery params are turned into a bundle by FragmentParams, and popUpToInclusive is set
        // without an explicit pop target.
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_accountRecoveryFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    AccountRecoveryFragmentParams(userAccount, loginBackState)
                )
            },
            navOptionsProvider = {
                buildNavOptions(popUpToInclusive = true)
            }
        )
    }

    override fun openCart() {
        // Pops inclusively to cartFragment with launchSingleTop, so the cart destination is not
        // stacked on top of itself.
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_CartFragment,
            navOptionsProvider = {
                buildNavOptions(R.id.cartFragment, launchSingleTop = true, popUpToInclusive = true)
            }
        )
    }

    override fun openMain() {
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_Main,
            navOptionsProvider = {
                buildNavOptions(R.id.nav_graph)
            }
        )
    }

    override fun openElveTo() {
        // Order matters here: main is opened first, and the wallet is then navigated to from
        // there, both on the one controller captured by apply.
        navController().apply {
            navigateIfDestinationExists(this,
                destinationId = R.id.action_to_Main,
                navOptionsProvider = {
                    buildNavOptions(R.id.nav_graph)
                }
            )
            // Unlike the first step, this call uses navigateToDestination rather than the
            // existence-checked helper.
            navigateToDestination(this, R.id.action_to_coupon_wallet)
        }
    }

    override fun openAccount() {
        // The sign-in screens sit outside the main graph: main is reached first, as for the
        // wallet. Account navigation then uses the global action, with id_destination_home as the
        // target and popUp set.
        navigateToMainGraph(navController())
        navigateIfDestinationExists(navController(),
            destinationId = R.id.global_action_to_account,
            navOptionsProvider = {
                buildNavOptions(R.id.id_destination_home, popUpToInclusive = true)
            }
        )
    }

    override fun openSignup(userAccount: UserAccount, loginBackState: LoginBackState) {
        // Signup arguments come from SignupFragment.newInstance rather than from FragmentParams,
        // unlike recovery.
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_signup,
            argumentsProvider = { SignupFragment.newInstance(userAccount, loginBackState) },
            navOptionsProvider = {
                buildNavOptions(popUpToInclusive = true)
            }
        )
    }
}
