package com.talnenor.universal.deeplink

import androidx.navigation.NavOptions
import app.base.BaseFragment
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
 * Routes each parsed deep link to its destination through this fragment's nav controller. Only the
 * coupon wallet depends on login state.
 */
class DefaultDeepLinkNavigator2(
    private val userManager: UserStore
) : BaseFragment(), DefaultDeepLinkNavigator {

    override fun openHome(navigateDeepLink: DeepLink.Home) {
        navController().navigateToDeepLink(
            navigateDeepLink = navigateDeepLink,
            navigateOptions = HomeDestination
        )
    }

    override fun openCoupon(navigateDeepLink: DeepLink.Coupon) {
        navController().navigateToDeepLink(
            navigateDeepLink = navigateDeepLink,
            navigateOptions = CouponDestination
        )
    }

    override fun openCart(navigateDeepLink: DeepLink.Cart) {
        navController().navigateToDeepLink(
            navigateDeepLink = navigateDeepLink,
            navigateOptions = CartDestination
        )
    }

    /**
     * The wallet needs a signed-in user. Without one, sign-in is opened instead, built with
     * LoginBackState.ElveToState.
     */
    override fun openElveTo(navigateDeepLink: DeepLink.ElveTo) {
        if (userManager.isLoggedIn()) {
            navController().navigateToDeepLink(
                navigateDeepLink = navigateDeepLink,
                navigateOptions = ElveToDestination
            )
        } else {
            navController().navigateIfDestinationExists(
                R.id.action_to_signin,
                options = SignInDestination,
                backOptions = BackDestination
            )
        }
    }

    override fun openTrackOrder(navigateDeepLink: DeepLink.TrackOrder) {
        navController().navigateToDeepLink(
            navigateDeepLink = navigateDeepLink,
            navigateOptions = TrackOrderDestination
        )
    }

    override fun openMenu(navigateDeepLink: DeepLink.Menu) {
        navController().navigateToDeepLink(
            navigateDeepLink = navigateDeepLink,
            navigateOptions = MenuDestination
        )
    }

    /**
     * The router calls this when a coupon link arrives before an order ETA exists, and queues the
     * link right after.
     */
    override fun clearNavigation() {
        navController().navigateToMainGraph()
    }

    /**
     * Single-top keeps a second copy of the same destination from being stacked.
     */
    object BackDestination : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildNavOptions(launchSingleTop = true)
        }
    }

    /**
     * Every destination options object below pops the back stack up to home before navigating, so
     * repeated links do not keep piling screens above it.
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
     * Each call builds a fresh SignInFragment.
     */
    object SignInDestination : () -> SignInFragment {
        override fun invoke(): SignInFragment {
            return SignInFragment.newInstance(LoginBackState.ElveToState)
        }
    }
}
