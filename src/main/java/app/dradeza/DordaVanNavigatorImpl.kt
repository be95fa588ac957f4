/*
 * A fragment that carries out the RewardsNavigator routes through its own navController().
 * Registration is reached by a deep link read from a string resource, so it resolves by URI, not
 * by action id. The web view and sign-in go through navigateIfDestinationExists with a fixed
 * action id, and their arguments are built inside providers. Every route passes nav options built
 * with popUpToInclusive = true.
 */
package app.dradeza

import android.content.Context
import android.net.Uri
import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.base.webview.SimpleWebViewFragment
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.LoginBackState
import rewards.RewardsNavigator

class DordaVanNavigatorImpl : BaseFragment(), RewardsNavigator {

    override fun openRegistration(context: Context) {
        val navController = navController()
        // The context is used only to resolve the URI string; navigation itself goes through this
        // fragment's controller.
        val deepLink =
            Uri.parse(context.getString(com.talnenor.universal.R.string.uri_internal_registration))

        val navOptions = buildNavOptions(
            popUpToInclusive = true,
        )

        // Throws IllegalArgumentException when no destination in the graph matches the deep link
        navController.navigate(deepLink, navOptions)
    }

    override fun openWebView(url: String, title: String) = navigateIfDestinationExists(
        navController(),
        com.talnenor.universal.R.id.action_to_simpleWebView,
        argumentsProvider = { SimpleWebViewFragment.createArguments(title = title, url = url) },
        navOptionsProvider = {
            buildNavOptions(
                popUpToInclusive = true
            )
        }
    )

    /**
     * Sign-in always receives LoginBackState.HomeState, whichever caller opens it.
     */
    override fun openSignIn() = navigateIfDestinationExists(
        navController(),
        com.talnenor.universal.R.id.action_to_signin,
        argumentsProvider = { SignInFragment.bundleFor(LoginBackState.HomeState) },
        navOptionsProvider = {
            buildNavOptions(
                popUpToInclusive = true
            )
        }
    )
}
