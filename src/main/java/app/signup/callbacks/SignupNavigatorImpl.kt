/*
 * Implements SignupNavigator as a BaseFragment that drives its own navController(). Most routes go
 * through navigateIfDestinationExists with an action id and lazily built NavOptions, plus
 * arguments where a route needs them. navigateToElveTo and navigateToAccount first move to the
 * main graph and then take a second step from there.
 */
package app.signup.callbacks

import com.talnenor.universal.R
import com.talnenor.universal.base.webview.SimpleWebViewFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination
import app.support.navigateToMainGraph
import ui.base.BaseFragment

class SignupNavigatorImpl : BaseFragment(), SignupNavigator {
    override fun navigateToCart() {
        val navController = navController()
        // NavOptions are built with cartFragment as the target and launchSingleTop set, so a cart
        // already on top is reused rather than stacked.
        navigateIfDestinationExists(navController,
            R.id.action_to_CartFragment,
            navOptionsProvider = {
                buildNavOptions(R.id.cartFragment, true, launchSingleTop = true)
            }
        )
    }

    override fun navigateToHome() {
        val navController = navController()
        navigateIfDestinationExists(navController,
            R.id.action_to_Main,
            navOptionsProvider = {
                buildNavOptions(R.id.nav_graph)
            }
        )
    }

    /**
     * Two steps are taken: first the main-graph action, then the coupon wallet action. The second
     * call is unconditional, so it runs even if the first is skipped.
     */
    override fun navigateToElveTo() {
        val navController = navController()
        navigateIfDestinationExists(navController,
            R.id.action_to_Main,
            navOptionsProvider = {
                buildNavOptions(R.id.nav_graph)
            }
        )
        navigateToDestination(navController, R.id.action_to_coupon_wallet)
    }

    override fun openWebView(headerTitle: String, url: String) {
        // The first lambda builds the title and url arguments and the second builds the
        // NavOptions; both are passed by position in that order.
        navigateIfDestinationExists(navController(),
            R.id.action_to_simpleWebView,
            {
                SimpleWebViewFragment.createArguments(
                    title = headerTitle,
                    url = url
                )
            },
            {
                buildNavOptions(popUpToInclusive = true)
            }
        )
    }

    override fun navigateToAccount() {
        val navController = navController()
        // The sign-up screen sits outside the main graph, whose global action leads to the account.
        navigateToMainGraph(navController)
        navigateIfDestinationExists(navController,
            R.id.global_action_to_account,
            navOptionsProvider = {
                buildNavOptions(R.id.id_destination_home, popUpToInclusive = true)
            }
        )
    }
}
