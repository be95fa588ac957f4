/*
 * Implements the Branch navigator inside a fragment, turning each call into navigation on the
 * fragment's own navController(). Every open method except openHome builds its options with
 * buildTopNavOptions on the home destination. openHome passes the home destination and true to
 * buildNavOptions, and clearNavigation returns to the main graph.
 */
package com.talnenor.universal.deeplink

import com.talnenor.universal.R
import app.support.buildNavOptions
import app.support.buildTopNavOptions
import app.support.navigateToDeepLink
import app.support.navigateToMainGraph
import ui.base.BaseFragment

class BranchDeepLinkNavigatorImpl : BaseFragment(), BranchDeepLinkNavigator {

    override fun openMenu(link: DeepLink.Menu) =
        navigateToDeepLink(navController(), link) { buildTopNavOptions(R.id.id_destination_home) }

    override fun openTrackOrder(link: DeepLink.TrackOrder) =
        navigateToDeepLink(navController(), link) { buildTopNavOptions(R.id.id_destination_home) }

    override fun openHome(link: DeepLink.Home) =
        navigateToDeepLink(navController(), link) { buildNavOptions(R.id.id_destination_home, true) }

    override fun clearNavigation() = navigateToMainGraph(navController())

    override fun openCoupon(link: DeepLink.Coupon) =
        navigateToDeepLink(navController(), link) { buildTopNavOptions(R.id.id_destination_home) }

    override fun openCart(link: DeepLink.Cart) =
        navigateToDeepLink(navController(), link) { buildTopNavOptions(R.id.id_destination_home) }
}
