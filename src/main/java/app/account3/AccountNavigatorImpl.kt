/*
 * Implements the account navigation contract as a fragment. Each request goes through
 * navigateIfDestinationExists on the fragment's navController with animated nav options. Each call
 * names an action id and passes its arguments and options as lambdas. Sign-in, web view,
 * track-order and DordaVan supply bundles, while profile, home, cart and the coupon wallet supply
 * none. External links bypass the nav graph and use an ACTION_VIEW intent instead.
 */
package app.account3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.tabs.MainTab
import com.talnenor.universal.R
import com.talnenor.universal.base.webview.SimpleWebViewFragment
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import com.talnenor.universal.presentation.model.LoginBackState

class AccountNavigatorImpl : BaseFragment(), AccountNavigator {

    /**
     * Uses the same action as navigateToSignInFromAccount. Only the LoginBackState argument
     * differs, ElveToState here.
     */
    override fun navigateToSignIn() {
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_signin,
            argumentsProvider = { SignInFragment.bundleFor(LoginBackState.ElveToState) },
            navOptionsProvider = { buildNavOptions(animated = true) }
        )
    }

    override fun navigateToMyProfile() {
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_myProfileFragment,
            navOptionsProvider = { buildNavOptions(animated = true) }
        )
    }

    override fun navigateToSignInFromAccount() {
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_signin,
            argumentsProvider = { SignInFragment.bundleFor(LoginBackState.AccountState) },
            navOptionsProvider = { buildNavOptions(animated = true) }
        )
    }

    override fun navigateToHome() {
        navigateIfDestinationExists(
            navController, destinationId = R.id.global_action_to_home,
            navOptionsProvider = { buildNavOptions(animated = true) }
        )
    }

    override fun navigateToCart() {
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_CartFragment,
            navOptionsProvider = { buildNavOptions(animated = true) }
        )
    }

    /**
     * Title and url are packed into the destination's arguments by
     * SimpleWebViewFragment.createArguments.
     */
    override fun openWebView(title:String,url: String) {
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_simpleWebView,
            argumentsProvider = { SimpleWebViewFragment.createArguments(title, url) },
            navOptionsProvider = { buildNavOptions(animated = true) }
        )
    }

    override fun navigateToTrackOrder() {
        // Passes TAB_ACCOUNT into the track-order bundle so that screen receives the account tab.
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_trackOrder,
            argumentsProvider = { TrackOrderFragment.createBundle(MainTab.TAB_ACCOUNT) },
            navOptionsProvider = { buildNavOptions(animated = true) }
        )
    }

    override fun navigateToDordaVan() {
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_dordaVanFragment,
            argumentsProvider = { Bundle() },
            navOptionsProvider = { buildNavOptions(animated = true) }
        )
    }

    override fun navigateToElveTo() {
        navigateIfDestinationExists(
            navController, destinationId = R.id.action_to_coupon_wallet,
            navOptionsProvider = { buildNavOptions(animated = true) }
        )
    }

    override fun openLink(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // A null result means no installed activity handles the link, and the call then does
        // nothing, without raising an error.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
