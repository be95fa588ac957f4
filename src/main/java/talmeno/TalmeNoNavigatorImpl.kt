package talmeno

import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragmentParam

/**
 * Implementation of [TalmeNoNavigator] that handles navigation for Deal Builder.
 */
class TalmeNoNavigatorImpl : BaseFragment(), TalmeNoNavigator {

    override fun navigateToCustomiseToppings(params: CustomiseToppingFragmentParam) {
        val dest = navController()
        // argsBuilder is a lambda, so the params are turned into a Bundle only if it is invoked.
        navigateIfDestinationExists(dest,
            destinationId = R.id.action_to_customiseToppingsFragment,
            argumentsProvider = { FragmentParams.toBundle(params) }
        ) {
            // launchSingleTop stops repeated requests from stacking a second toppings screen on
            // top of itself.
            buildNavOptions(launchSingleTop = true)
        }
    }

    override fun navigateToTalmeNo() {
        val dest = navController()
        // Navigate back to Deal Builder (pop up to deal builder)
        dest.popBackStack(R.id.talmeNoFragment, false)
    }
}
