/*
 * Implements the home screen's navigation calls on the fragment's navController. Most methods hand
 * a destination or action id, an optional argument provider lambda and a nav options provider to
 * navigateIfDestinationExists. openCoupon instead routes a coupon deep link. Every call that
 * builds options with buildNavOptions sets launchSingleTop, so repeated taps reuse the top
 * destination instead of stacking copies.
 */
package app.home.ui

import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.deeplink.DeepLink
import com.talnenor.universal.feature.home.HomeNavigator
import com.talnenor.universal.feature.menu.MenuFragmentParam
import com.talnenor.universal.base.webview.SimpleWebViewFragment
import com.talnenor.universal.feature.trackorder.TrackOrderFragment
import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.buildTopNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDeepLink
import app.tabs.MainTab
import app.ui.model.HomeMenuRow

/**
 * Navigator implementation for the home screen.
 */
class HomeNavigatorFragment : BaseFragment(), HomeNavigator {

    override fun navigateToTrackOrder() {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_trackOrder,
            argumentsProvider = { TrackOrderFragment.createBundle(MainTab.TAB_HOME) },
            navOptionsProvider = { buildNavOptions(launchSingleTop = true) }
        )
    }

    /**
     * A null categoryId falls back to "deals", so a call with no category opens that category. The
     * other optional values pass through as given, null included.
     */
    override fun navigateToMenu(
        openMenuId: String?,
        categoryId: String?,
        subtype: String?,
        variantId: String?,
        isAddingItemToCart: Boolean
    ) {
        // Pops the back stack to the home destination before opening the menu, so the menu sits
        // above home rather than above whatever was opened from it.
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.global_action_to_menu,
            argumentsProvider = {
                FragmentParams.toBundle(
                    MenuFragmentParam(
                        categoryId = categoryId ?: "deals",
                        openMenuId = openMenuId,
                        variantId = variantId,
                        isAddingItemToCart = isAddingItemToCart,
                        subtype = subtype,
                    )
                )
            },
            navOptionsProvider = {
                buildNavOptions(popUpToId = R.id.id_destination_home, launchSingleTop = true)
            }
        )
    }

    /**
     * Unlike navigateToMenu, a null row yields a null categoryId and subtype with no "deals"
     * fallback, and the back stack is not popped to home.
     */
    override fun navigateToMenuWith(row: HomeMenuRow?) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.global_action_to_menu,
            argumentsProvider = {
                FragmentParams.toBundle(MenuFragmentParam(categoryId = row?.id, subtype = row?.subtype))
            },
            navOptionsProvider = { buildNavOptions(launchSingleTop = true) }
        )
    }

    /**
     * The cart, delivery and collection routes take no arguments; only the single-top option is
     * set.
     */
    override fun navigateToCart() {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_CartFragment,
            navOptionsProvider = { buildNavOptions(launchSingleTop = true) }
        )
    }

    override fun navigateToDeliveryZipcode() {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.global_action_to_delivery,
            navOptionsProvider = { buildNavOptions(launchSingleTop = true) }
        )
    }

    /**
     * The coupon code travels inside a DeepLink.Coupon. Its nav options come from
     * buildTopNavOptions anchored at the home destination, not from the single-top builder.
     */
    override fun openCoupon(code: String) {
        navigateToDeepLink(navController,
            DeepLink.Coupon(code),
            navOptionsProvider = {
                buildTopNavOptions(R.id.id_destination_home)
            }
        )
    }

    override fun navigateToCollection() {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.global_action_to_collection,
            navOptionsProvider = { buildNavOptions(launchSingleTop = true) }
        )
    }

    /**
     * Despite its name, this opens the simple web view, passing title and url as its arguments.
     */
    override fun onDeliveryAddressSet(url: String, title: String) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_simpleWebView,
            argumentsProvider = { SimpleWebViewFragment.createArguments(title, url = url) },
            navOptionsProvider = { buildNavOptions(launchSingleTop = true) }
        )
    }

    override fun navigateToDordaVan() {

    }

    override fun navigateToDordaVanInfo() {

    }
}
