/*
 * Implements the sign-in navigator as a BaseFragment that drives its own nav controller through
 * action ids. Each method calls navigateIfDestinationExists with an action, nav options passed as
 * a lambda and, for the account routes, an arguments lambda. Signup arguments come from
 * SignupFragment.newInstance. The password and OTP routes instead wrap a params object with
 * FragmentParams.toBundle.
 */
package app.signin

import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.auth.AuthenticationOtpParams
import com.talnenor.universal.feature.signinpassword.SignInPasswordParams
import com.talnenor.universal.feature.signup.SignupFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination

class SignInNavigatorImpl : BaseFragment(), SignInNavigator {

    override fun navigateToElveTo() {
        navigateIfDestinationExists(navController(), R.id.action_to_Main, navOptionsProvider = { buildNavOptions(R.id.nav_graph) })
        // This step runs after the main step whether or not that step navigated. The coupon wallet
        // action is therefore resolved from wherever the controller stands at that moment.
        navigateToDestination(navController(), R.id.action_to_coupon_wallet)
    }

    override fun navigateToCart() {
        navigateIfDestinationExists(navController(), R.id.action_to_CartFragment, navOptionsProvider = { buildNavOptions(R.id.cartFragment, true, true) })
    }

    /**
     * Uses the same action and nav_graph options as the first step of navigateToElveTo.
     */
    override fun navigateToMain() {
        navigateIfDestinationExists(navController(), R.id.action_to_Main, navOptionsProvider = { buildNavOptions(R.id.nav_graph) })
    }

    override fun navigateToSignup(accountInfo: UserAccount, loginBackState: LoginBackState) {
        // All three account routes pass popUpToInclusive = true to buildNavOptions and forward the
        // account together with the back state.
        navigateIfDestinationExists(navController(), R.id.action_to_signup,
            argumentsProvider = { SignupFragment.newInstance(accountInfo, loginBackState) },
            navOptionsProvider = { buildNavOptions(popUpToInclusive = true) })
    }

    override fun navigateToSignInPassword(accountInfo: UserAccount?, loginBackState: LoginBackState) {
        navigateIfDestinationExists(navController(), R.id.action_to_signin_password,
            argumentsProvider = { FragmentParams.toBundle(SignInPasswordParams(accountInfo, loginBackState)) },
            navOptionsProvider = { buildNavOptions(popUpToInclusive = true) })
    }

    override fun navigateToAuthOtp(accountInfo: UserAccount, loginBackState: LoginBackState) {
        // From this route, the third AuthenticationOtpParams argument is always false.
        navigateIfDestinationExists(navController(), R.id.action_to_auth_otp,
            argumentsProvider = { FragmentParams.toBundle(AuthenticationOtpParams(accountInfo, loginBackState, false)) },
            navOptionsProvider = { buildNavOptions(popUpToInclusive = true) })
    }
}
