/*
 * Sends the registration flow on to the next screen: back to sign-in, to password creation for an
 * existing account, or to OTP authentication for a new account. Each override hands
 * navigateIfDestinationExists the fragment's navController(), an action id, a lambda that builds
 * the argument bundle and an object that builds the NavOptions. The account-based routes wrap the
 * user account and login back state in a params object and convert it with
 * FragmentParams.toBundle, while the sign-in route uses SignInFragment.bundleFor.
 */
package com.talnenor.universal.feature.registration

import androidx.navigation.NavOptions
import ui.base.BaseFragment
import app.registration.ui.RegistrationNavigator as RegistrationNavigation
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.auth.AuthenticationOtpParams
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

class RegistrationNavigator : BaseFragment(), RegistrationNavigation {

    // Pops the back stack up to and including the sign-in screen.
    private object SignInDestinationProvider : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildNavOptions(R.id.SignInFragment, popUpToInclusive = true, launchSingleTop = true)
        }
    }

    /**
     * Sets only launchSingleTop and pops nothing, unlike the sign-in provider, so the registration
     * screen stays on the back stack beneath the new screen.
     */
    private object CreatePasswordDestinationProvider : () -> NavOptions {
        override fun invoke() = buildNavOptions(launchSingleTop = true)
    }

    private object AuthOtpDestinationProvider : () -> NavOptions {
        override fun invoke() = buildNavOptions(launchSingleTop = true)
    }

    override fun navigateBackToLogin(loginBackState: LoginBackState) {
        navigateIfDestinationExists(navController(), R.id.action_to_signin,
                { SignInFragment.bundleFor(loginBackState) },
                SignInDestinationProvider)
    }

    /**
     * Routes to password creation with a CreatePasswordParams bundle.
     */
    override fun handleExistingAccount(userAccount: UserAccount, loginBackState: LoginBackState) {
        navigateIfDestinationExists(navController(), R.id.action_to_create_password,
                { FragmentParams.toBundle(CreatePasswordParams(userAccount, loginBackState)) },
                CreatePasswordDestinationProvider
        )

    }

    /**
     * Routes to OTP authentication, passing true as the third AuthenticationOtpParams argument.
     */
    override fun handleNewAccount(userAccount: UserAccount, loginBackState: LoginBackState) {
        navigateIfDestinationExists(navController(), R.id.action_to_auth_otp,
                { FragmentParams.toBundle(AuthenticationOtpParams(userAccount, loginBackState, true)) },
                AuthOtpDestinationProvider
        )
    }
}
