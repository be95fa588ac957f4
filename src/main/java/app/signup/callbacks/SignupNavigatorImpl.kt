package app.signup.callbacks

import com.talnenor.universal.R
import com.talnenor.universal.base.webview.SimpleWebViewFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination
import ui.base.BaseFragment

class SignupNavigatorImpl : BaseFragment(), SignupNavigator {
    override fun navigateToCart() {
        val navController = navController()
        navController.navigateIfDestinationExists(
            R.id.action_to_CartFragment,
            navOptions = {
                buildNavOptions(R.id.cartFragment, true, inclusive = true)
            }
        )
    }

    override fun navigateToHome() {
        val navController = navController()
        navController.navigateIfDestinationExists(
            R.id.action_to_Main,
            navOptions = {
                buildNavOptions(R.id.nav_graph)
            }
        )
    }

    override fun navigateToElveTo() {
        val navController = navController()
        // Main is reached first, then the coupon wallet is opened on top of it; reversing the two
        // calls would leave main as the visible screen.
        navController.navigateIfDestinationExists(
            R.id.action_to_Main,
            navOptions = {
                buildNavOptions(R.id.nav_graph)
            }
        )
        navController.navigateToDestination(R.id.action_to_coupon_wallet)
    }

    override fun openWebView(headerTitle: String, url: String) {
        navController().navigateIfDestinationExists(
            R.id.action_to_simpleWebView,
            {
                // Title and URL travel as arguments of the web view fragment.
                SimpleWebViewFragment.factory.create(
                    headerTitle = headerTitle,
                    webViewUrl = url
                )
            },
            {
                buildNavOptions(inclusive = true)
            }
        )
    }

    override fun navigateToAccount() {
        val navController = navController()
        navController.navigateIfDestinationExists(
            R.id.global_action_to_account,
            navOptions = {
                buildNavOptions(R.id.id_destination_home, inclusive = true)
            }
        )
    }
}
