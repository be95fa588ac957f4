/*
 * Implements DefaultDeepLinkNavigator on a fragment, turning each DeepLink variant into a
 * navigation on this fragment's navController. Each open method passes the link together with a
 * singleton provider object that builds NavOptions when invoked. Every route except the sign-in
 * fallback pops up to the home destination. The wallet route checks UserStore first, and
 * clearNavigation resets to the main graph, which DeepLinkRouter uses before queuing a coupon
 * link.
 */
package com.talnenor.universal.deeplink

import android.os.Bundle
import androidx.navigation.NavOptions
import ui.base.BaseFragment
import app.store.UserStore
import app.support.buildNavOptions
import app.support.buildTopNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDeepLink
import app.support.navigateToMainGraph
import com.talnenor.universal.R
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.LoginBackState

/**
 * The user store is consulted only by openElveTo.
 */
class DefaultDeepLinkNavigator2(
    private val userManager: UserStore
) : BaseFragment(), DefaultDeepLinkNavigator {

    override fun openHome(navigateDeepLink: DeepLink.Home) {
        // The provider is passed uninvoked, as a function object, rather than as built options.
        navigateToDeepLink(navController(),
            deepLink = navigateDeepLink,
            navOptionsProvider = HomeDestination
        )
    }

    override fun openCoupon(navigateDeepLink: DeepLink.Coupon) {
        navigateToDeepLink(navController(),
            deepLink = navigateDeepLink,
            navOptionsProvider = CouponDestination
        )
    }

    override fun openCart(navigateDeepLink: DeepLink.Cart) {
        navigateToDeepLink(navController(),
            deepLink = navigateDeepLink,
            navOptionsProvider = CartDestination
        )
    }

    /**
     * The wallet needs a signed-in user. Without one, sign-in is opened instead, built with
     * LoginBackState.ElveToState.
     */
    override fun openElveTo(navigateDeepLink: DeepLink.ElveTo) {
        // The login state is read on each call, so signing in between two wallet links changes
        // which route the second one takes.
        if (userManager.isLoggedIn()) {
            navigateToDeepLink(navController(),
                deepLink = navigateDeepLink,
                navOptionsProvider = ElveToDestination
            )
        } else {
            // Unlike the other routes, this one navigates by an action id and carries arguments,
            // and its options come from BackDestination rather than a pop-to-home provider.
            navigateIfDestinationExists(navController(),
                R.id.action_to_signin,
                argumentsProvider = SignInDestination,
                navOptionsProvider = BackDestination
            )
        }
    }

    override fun openTrackOrder(navigateDeepLink: DeepLink.TrackOrder) {
        navigateToDeepLink(navController(),
            deepLink = navigateDeepLink,
            navOptionsProvider = TrackOrderDestination
        )
    }

    override fun openMenu(navigateDeepLink: DeepLink.Menu) {
        navigateToDeepLink(navController(),
            deepLink = navigateDeepLink,
            navOptionsProvider = MenuDestination
        )
    }

    override fun clearNavigation() {
        // Called by DeepLinkRouter before a coupon link is pushed to the pending action queue.
        navigateToMainGraph(navController())
    }

    object BackDestination : () -> NavOptions {
        override fun invoke(): NavOptions {
            // Sets launchSingleTop and no popUpTo, so unlike the other providers it leaves the
            // back stack in place.
            return buildNavOptions(launchSingleTop = true)
        }
    }

    /**
     * HomeDestination through MenuDestination all build identical options popping up to
     * id_destination_home. Each route has its own object, so changing one route's options does not
     * affect the others.
     */
    object HomeDestination : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildTopNavOptions(popUpToId = R.id.id_destination_home)
        }
    }

    object CouponDestination : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildTopNavOptions(popUpToId = R.id.id_destination_home)
        }
    }

    object CartDestination : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildTopNavOptions(popUpToId = R.id.id_destination_home)
        }
    }

    object ElveToDestination : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildTopNavOptions(popUpToId = R.id.id_destination_home)
        }
    }

    object TrackOrderDestination : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildTopNavOptions(popUpToId = R.id.id_destination_home)
        }
    }

    object MenuDestination : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildTopNavOptions(popUpToId = R.id.id_destination_home)
        }
    }

    /**
     * Each call builds fresh sign-in arguments.
     */
    object SignInDestination : () -> Bundle {
        override fun invoke(): Bundle {
            return SignInFragment.bundleFor(LoginBackState.ElveToState)
        }
    }
}
