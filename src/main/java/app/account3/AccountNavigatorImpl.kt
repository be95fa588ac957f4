package app.account3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.tabs.MainTab
import com.talnenor.universal.R
import com.talnenor.universal.base.webview.SimpleWebViewFragment
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import com.talnenor.universal.presentation.model.LoginBackState

/**
 * Every in-app move goes through navigateIfDestinationExists with animated nav options.
 */
class AccountNavigatorImpl : BaseFragment(), AccountNavigator {

    /**
     * Uses the same action as navigateToSignInFromAccount. Only the LoginBackState argument
     * differs, ElveToState here.
     */
    override fun navigateToSignIn() {
        navController.navigateIfDestinationExists(
            actionId = R.id.action_to_signin,
            args = { SignInFragment.newArgs(LoginBackState.ElveToState) },
            navOptions = { buildNavOptions(animate = true) }
        )
    }

    override fun navigateToMyProfile() {
        navController.navigateIfDestinationExists(
            actionId = R.id.action_to_myProfileFragment,
            navOptions = { buildNavOptions(animate = true) }
        )
    }

    /**
     * Passes AccountState, unlike navigateToSignIn, which uses the same action.
     */
    override fun navigateToSignInFromAccount() {
        navController.navigateIfDestinationExists(
            actionId = R.id.action_to_signin,
            args = { SignInFragment.newArgs(LoginBackState.AccountState) },
            navOptions = { buildNavOptions(animate = true) }
        )
    }

    override fun navigateToCart() {
        navController.navigateIfDestinationExists(
            actionId = R.id.action_to_CartFragment,
            navOptions = { buildNavOptions(animate = true) }
        )
    }

    override fun openWebView(title:String,url: String) {
        navController.navigateIfDestinationExists(
            actionId = R.id.action_to_simpleWebView,
            args = { SimpleWebViewFragment.newArgs(title, url) },
            navOptions = { buildNavOptions(animate = true) }
        )
    }

    override fun navigateToTrackOrder() {
        navController.navigateIfDestinationExists(
            actionId = R.id.action_to_trackOrder,
            args = { TrackOrderFragment.newArgs(MainTab.TAB_ACCOUNT) },
            navOptions = { buildNavOptions(animate = true) }
        )
    }

    override fun navigateToDordaVan() {
        navController.navigateIfDestinationExists(
            actionId = R.id.action_to_dordaVanFragment,
            args = { Bundle() },
            navOptions = { buildNavOptions(animate = true) }
        )
    }

    override fun navigateToElveTo() {
        navController.navigateIfDestinationExists(
            actionId = R.id.action_to_coupon_wallet,
            navOptions = { buildNavOptions(animate = true) }
        )
    }

    override fun openLink(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // startActivity would throw ActivityNotFoundException if nothing handles the intent, so an
        // unresolvable link is skipped without any message.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
