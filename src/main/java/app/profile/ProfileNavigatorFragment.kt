/*
 * Base fragment that implements ProfileNavigator. It fires navigation actions on its nav
 * controller through navigateIfDestinationExists, and each action gets nav options built with
 * restoreState set to true.
 */
package app.profile

import androidx.navigation.NavOptions
import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.R

class ProfileNavigatorFragment : BaseFragment(), ProfileNavigator {
    override fun navigateToSavePayment() {
        // The options object is handed over as a provider rather than being built here.
        navigateIfDestinationExists(navController(), R.id.action_to_savePaymentFragment, navOptionsProvider = SavePaymentNavArgs)
    }

    override fun navigateToEditProfile() {
        navigateIfDestinationExists(navController(), R.id.action_to_editProfileFragment, navOptionsProvider = EditProfileNavArgs)
    }

    /**
     * Both providers currently build identical options.
     */
    object SavePaymentNavArgs : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildNavOptions(restoreState = true)
        }
    }

    object EditProfileNavArgs : () -> NavOptions {
        override fun invoke(): NavOptions {
            return buildNavOptions(restoreState = true)
        }
    }
}
