/*
 * Fragment-based navigator that moves to the cart or to a deal customise screen, building the nav
 * options for each jump with shared helpers.
 */
package app.dradeza

import app.support.buildNavOptions
import app.support.buildTopNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam
import ui.base.BaseFragment
import rewards.RewardsHistoryNavigator

class DordaVanNavigatorImpl2 : BaseFragment(), RewardsHistoryNavigator {
    override fun navigateToCart() {
        // Passes popUpToInclusive = true when building the nav options for the cart jump.
        navigateToDestination(navController(), R.id.action_to_CartFragment) {
            buildNavOptions(popUpToInclusive = true)
        }
    }

    override fun navigateToTalmeNo(dealId: String, redeemableId: String, points: Int) {
        navigateIfDestinationExists(navController(), R.id.action_to_talmeNoFragment, {
            // Arguments go in the order redeemableId, points, dealId, then null, which differs
            // from this method's own parameter order.
            FragmentParams.toBundle(
                TalmeNoFragmentParam.DordaVanCustomise(
                    redeemableId,
                    points,
                    dealId,
                    null
                )
            )
        }) {
            // Nav options pop up to the reward destination id.
            buildTopNavOptions(popUpToId = R.id.id_destination_hut_reward)
        }
    }
}
