/*
 * Navigation targets for the custom-scheme handler, including openElveTo for the coupon_wallet
 * host, which the Branch navigator lacks.
 */
package com.talnenor.universal.deeplink

import app.tabs.TabSelectionListener

interface DefaultDeepLinkNavigator : TabSelectionListener {
    fun openMenu(link: DeepLink.Menu)
    fun openTrackOrder(link: DeepLink.TrackOrder)
    fun openHome(link: DeepLink.Home)
    fun openElveTo(link: DeepLink.ElveTo)
    fun clearNavigation()
    fun openCoupon(link: DeepLink.Coupon)
    fun openCart(link: DeepLink.Cart)
}
