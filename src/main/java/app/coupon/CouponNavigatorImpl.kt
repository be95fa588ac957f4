/*
 * Implements CouponNavigator on a BaseFragment through its navController. openCart returns early
 * when the cart is already the current destination. Otherwise it follows the cart action with nav
 * options that pop up to the cart entry and launch single top. selectDeal goes through
 * navigateIfDestinationExists for the deal screen action and sends the deal as bundled fragment
 * parameters with top-level nav options.
 */
package app.coupon

import ui.base.BaseFragment
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam
import app.support.buildNavOptions
import app.support.buildTopNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination

class CouponNavigatorImpl: BaseFragment(), CouponNavigator {

    override fun openCart() {
        // Nothing to do when the cart is already the current destination
        if (navController().currentDestination?.id == R.id.cartFragment) {
            return
        }
        navigateToDestination(navController(),
            destinationId = R.id.action_to_CartFragment,
            navOptionsProvider = {
                buildNavOptions(
                    popUpToId = R.id.cartFragment,
                    launchSingleTop = true
                )
            }
        )
    }

    override fun selectDeal(coupon: Coupon.Deal) {
        navigateIfDestinationExists(navController(),
            destinationId = R.id.action_to_talmeNoFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    TalmeNoFragmentParam.VoucherCustomise(coupon.code, coupon.dealId, null)
                )
            },
            navOptionsProvider = {
                buildTopNavOptions()
            }
        )
    }
}
