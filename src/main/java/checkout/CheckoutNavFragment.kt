/*
 * Carries out checkout navigation. Each method follows an action only if that destination exists,
 * and pairs an argument bundle provider with a nav options provider.
 */
package checkout

import app.support.navigateIfDestinationExists
import ui.base.BaseFragment
import com.talnenor.universal.R

class CheckoutNavFragment : BaseFragment(), CheckoutNavigator {
    override fun navigateToSignIn() {
        navigateIfDestinationExists(
            navController = navController(),
            destinationId = R.id.action_to_signin,
            argumentsProvider = SignInDestinationProvider,
            navOptionsProvider = SignInPopActionProvider
        )
    }

    /**
     * Order tracking pops back to the home destination, while sign-in does not.
     */
    override fun navigateToTrackOrder() {
        navigateIfDestinationExists(
            navController = navController(),
            destinationId = R.id.action_to_trackOrder,
            argumentsProvider = TrackOrderDestinationProvider,
            navOptionsProvider = HomePopActionProvider
        )
    }
}
