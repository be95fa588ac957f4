/*
 * Fragment that carries out splash navigation through its nav controller, using
 * navigateIfDestinationExists for each move. Sign-in opens with HomeState as its back state and
 * with single-top launch. Navigating home passes nav_graph as the pop-up target, so earlier
 * screens do not stay on the back stack.
 */
package app.splash

import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.R
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.LoginBackState

class SplashNavigatorImpl :
    BaseFragment(),
    SplashNavigator {

    override fun navigateToSignIn() {
        navigateIfDestinationExists(
            navController = navController(),
            destinationId = R.id.action_to_signin,
            argumentsProvider = {
                SignInFragment.bundleFor(LoginBackState.HomeState)
            },
            navOptionsProvider = {
                buildNavOptions(launchSingleTop = true)
            },
        )
    }

    override fun navigateToHome() {
        navigateIfDestinationExists(
            navController = navController(),
            destinationId = R.id.action_to_Main,
            argumentsProvider = null,
            navOptionsProvider = {
                buildNavOptions(popUpToId = R.id.nav_graph)
            },
        )
    }
}
