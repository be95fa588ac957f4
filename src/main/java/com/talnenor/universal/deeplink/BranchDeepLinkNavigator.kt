/*
 * Navigation targets the Branch handler routes to: one method per DeepLink kind it builds, plus
 * clearNavigation for the queued coupon case.
 */
package com.talnenor.universal.deeplink

import app.tabs.TabSelectionListener

interface BranchDeepLinkNavigator : TabSelectionListener {
    fun openMenu(link: DeepLink.Menu)
    fun openTrackOrder(link: DeepLink.TrackOrder)
    fun openHome(link: DeepLink.Home)
    fun clearNavigation()
    fun openCoupon(link: DeepLink.Coupon)
    fun openCart(link: DeepLink.Cart)
}
