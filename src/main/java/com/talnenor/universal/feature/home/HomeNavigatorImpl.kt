/*
 * Implements the home navigation contract as a base fragment, sending every call through its nav
 * controller. Calls made through navigateIfDestinationExists pass one lambda that builds the
 * argument bundle and one that builds the nav options. Calls made through navigateToDestination
 * pass only the options. Every navigation except the coupon deep link sets launchSingleTop to
 * true, and the coupon and menu navigations also name the home destination as their popUpToId.
 * onDeliveryAddressSet does nothing.
 */
package com.talnenor.universal.feature.home

import android.os.Bundle
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.deeplink.DeepLink
import com.talnenor.universal.feature.menu.MenuFragmentParam
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import ui.base.BaseFragment
import app.ui.model.HomeMenuRow
import app.support.buildNavOptions
import app.support.buildTopNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDeepLink
import app.support.navigateToDestination
import app.tabs.MainTab

class HomeNavigatorImpl : BaseFragment(), HomeNavigator {

    override fun openCoupon(code: String) {
        // The coupon code travels inside the deep link, and its options come from
        // buildTopNavOptions with home as the pop-up target.
        navigateToDeepLink(navController(), DeepLink.Coupon(code)) {
            buildTopNavOptions(popUpToId = R.id.id_destination_home)
        }
    }

    override fun navigateToMenu(
        openMenuId: String?,
        categoryId: String?,
        subtype: String?,
        variantId: String?,
        isAddingItemToCart: Boolean
    ) {
        navigateIfDestinationExists(
            navController(),
            R.id.global_action_to_menu,
            {
                // A null category falls back to "deals", so navigateToMenu() with no arguments
                // opens the deals category with no menu, variant or subtype.
                FragmentParams.toBundle(
                    MenuFragmentParam(
                        categoryId = categoryId ?: "deals",
                        openMenuId = openMenuId,
                        variantId = variantId,
                        subtype = subtype
                    )
                )
            },
            {
                // Uses home as the popUpToId and launchSingleTop, so repeated menu requests reuse
                // a menu screen that is already on top instead of stacking another.
                buildNavOptions(
                    popUpToId = R.id.id_destination_home,
                    launchSingleTop = true
                )
            }
        )
    }

    override fun navigateToDordaVanInfo() {
        navigateIfDestinationExists(
            navController(),
            R.id.action_to_dordaVanInfoFragment,
            {
                // This destination takes no arguments, so an empty bundle is passed.
                Bundle()
            },
            {
                buildNavOptions(launchSingleTop = true)
            }
        )

    }

    override fun navigateToMenuWith(row: HomeMenuRow?) {
        navigateIfDestinationExists(
            navController(),
            R.id.global_action_to_menu,
            {
                // Unlike navigateToMenu, a null row leaves both category and subtype null with no
                // "deals" fallback, and no popUpToId is set.
                FragmentParams.toBundle(
                    MenuFragmentParam(
                        categoryId = row?.id,
                        subtype = row?.subtype
                    )
                )
            },
            {
                buildNavOptions(launchSingleTop = true)
            }
        )

    }

    override fun navigateToCart() {
        // The cart takes no arguments here, so only the options are built.
        navigateToDestination(navController(), R.id.action_to_CartFragment) { buildNavOptions(launchSingleTop = true) }
    }

    override fun onDeliveryAddressSet(address: String, zipcode: String) {
        // No-op
    }

    override fun navigateToDeliveryZipcode() {
        navigateToDestination(navController(), R.id.global_action_to_delivery_zipcode) {
            buildNavOptions(launchSingleTop = true)
        }
    }

    override fun navigateToTrackOrder() {
        navigateIfDestinationExists(
            navController(),
            R.id.action_to_trackOrder,
            {
                // The track order arguments are built for the home tab.
                TrackOrderFragment.createBundle(MainTab.TAB_HOME)
            },
            {
                buildNavOptions(launchSingleTop = true)
            }

        )

    }

    override fun navigateToCollection() {
        navigateToDestination(navController(), R.id.global_action_to_collection) { buildNavOptions(launchSingleTop = true) }
    }

    override fun navigateToDordaVan() {
        navigateIfDestinationExists(
            navController(),
            R.id.action_to_dordaVanFragment,
            {
                // As with the info screen, this destination gets an empty bundle.
                Bundle()
            },
            {
                buildNavOptions(launchSingleTop = true)
            }
        )

    }
}
