package app.auth.otp

import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.signup.SignupParams
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination

internal class OtpNavigatorImpl : z2.b_2(), OtpNavigator {
    override fun openHome() {
        // Main opens first, then the coupon wallet, in that order.
        u0().navigateIfDestinationExists(
            destId = R.id.action_to_Main,
            builder = {
                buildNavOptions(
                    destId = R.id.nav_graph
                )
            }
        )
        // Unlike the other routes, this step does not check whether the destination exists.
        u0().navigateToDestination(R.id.action_to_coupon_wallet)
    }

    override fun openCart() {
        u0().navigateIfDestinationExists(
            destId = R.id.action_to_CartFragment,
            builder = {
                buildNavOptions(
                    inclusive = true,
                    isSingleTop = true,
                    destId = R.id.cartFragment
                )
            })
    }

    override fun openMain() {
        // Uses the same options as the first step of openHome, but stops at Main.
        u0().navigateIfDestinationExists(
            destId = R.id.action_to_Main,
            builder = {
                buildNavOptions(
                    destId = R.id.nav_graph
                )
            }
        )
    }

    override fun openSignIn() {
        u0().navigateIfDestinationExists(
            destId = R.id.action_to_signin,
            builder = {
                buildNavOptions(
                    inclusive = true,
                    isSingleTop = true,
                    destId = R.id.SignInFragment
                )
            }
        )
    }

    override fun openAccount() {
        u0().navigateIfDestinationExists(
            destId = R.id.global_action_to_account,
            builder = {
                buildNavOptions(
                    isSingleTop = true,
                    destId = R.id.id_destination_home
                )
            }
        )
    }

    override fun openSignup(account: UserAccount, backState: LoginBackState) {
        // isNewAccount is derived from the account rather than passed in, so it always matches
        // account.isNewUser().
        u0().navigateIfDestinationExists(
            destId = R.id.action_to_signup,
            args = {
                FragmentParams.toBundle(
                    SignupParams(
                        userAccount = account,
                        loginBackState = backState,
                        isNewAccount = account.isNewUser()
                    )
                )
            },
            builder = {
                buildNavOptions(
                    isSingleTop = true,
                    destId = R.id.SignInFragment
                )
            }
        )
    }
}
