/*
 * Turns a bottom navigation tab selection into a navigation call on the fragment's navController,
 * with one global action per tab kind. It returns true once a tab has been routed and false for
 * the empty placeholder tab.
 */
package app.navigation2

import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination
import app.ui.model.BottomNavTab
import com.talnenor.universal.R
import mainscreen.MainNavigator

class BottomNavDelegate2 : BaseFragment() , MainNavigator {
    override fun handleNavItem(item: BottomNavTab): Boolean {


        when (item) {
            is BottomNavTab.BottomNavHome -> {
                navigateToDestination(navController, R.id.global_action_to_home)

            }

            is BottomNavTab.BottomNavMenu -> {
                // The menu tab uses navigateIfDestinationExists and passes nav options built with
                // saveState = true. The home, coupon and account tabs call navigateToDestination
                // with no options.
                navigateIfDestinationExists(navController,
                    destinationId = R.id.global_action_to_menu,
                    navOptionsProvider = { buildNavOptions(saveState = true) }
                )
            }

            is BottomNavTab.BottomNavCoupon -> {
                navigateToDestination(navController, R.id.global_action_to_coupon)
            }

            is BottomNavTab.BottomNavAccount -> {
                navigateToDestination(navController, R.id.global_action_to_account)
            }

            // The shared EMPTY placeholder has no destination, so the selection is reported as not
            // handled.
            BottomNavTab.BottomNavEmpty.EMPTY -> {
                return false
            }
        }

        return true
    }
}
