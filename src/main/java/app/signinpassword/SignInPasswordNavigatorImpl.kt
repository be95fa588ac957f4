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
import app.base.BaseFragment

/**
 * Every route goes through navController(), so the fragment must be attached to a navigation host.
 */
internal class SignInPasswordNavigatorImpl : BaseFragment(), SignInPasswordNavigator {
    override fun openAccountRecovery(userAccount: UserAccount?, loginBackState: LoginBackState) {
        // The recovery screen gets the account and back state packed into a bundle by
        // ParamsBundler.
        navController().navigateIfDestinationExists(
            resId = R.id.action_to_accountRecoveryFragment,
            args = {
                FragmentParams.ParamsBundler.toBundle(
                    AccountRecoveryFragmentParams(userAccount, loginBackState)
                )
            },
            navOptions = {
                buildNavOptions(popUp = true)
            }
        )
    }

    override fun openCart() {
        // The cart route passes cartFragment as the target, with jumpTo and popUp both set.
        navController().navigateIfDestinationExists(
            resId = R.id.action_to_CartFragment,
            navOptions = {
                buildNavOptions(R.id.cartFragment, jumpTo = true, popUp = true)
            }
        )
    }

    override fun openMain() {
        navController().navigateIfDestinationExists(
            resId = R.id.action_to_Main,
            navOptions = {
                buildNavOptions(R.id.nav_graph)
            }
        )
    }

    override fun openElveTo() {
        // Order matters here. Main is reached first, then the wallet action runs from whatever
        // destination that leaves current.
        navController().apply {
            navigateIfDestinationExists(
                resId = R.id.action_to_Main,
                navOptions = {
                    buildNavOptions(R.id.nav_graph)
                }
            )
            navigateToDestination(R.id.action_to_coupon_wallet)
        }
    }

    override fun openAccount() {
        // Account navigation uses the global action, with id_destination_home as the target and
        // popUp set.
        navController().navigateIfDestinationExists(
            resId = R.id.global_action_to_account,
            navOptions = {
                buildNavOptions(R.id.id_destination_home, popUp = true)
            }
        )
    }

    override fun openSignup(userAccount: UserAccount, loginBackState: LoginBackState) {
        navController().navigateIfDestinationExists(
            resId = R.id.action_to_signup,
            args = { SignupFragment.newInstance(userAccount, loginBackState) },
            navOptions = {
                buildNavOptions(popUp = true)
            }
        )
    }
}
