package app.profile

import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.navigateIfDestinationExists
import com.talnenor.universal.R

class ProfileNavigatorFragment : BaseFragment(), ProfileNavigator {
    override fun navigateToSavePayment() {
        navController().navigateIfDestinationExists(R.id.action_to_savePaymentFragment, navOptions = SavePaymentNavArgs)
    }

    override fun navigateToEditProfile() {
        navController().navigateIfDestinationExists(R.id.action_to_editProfileFragment, navOptions = EditProfileNavArgs)
    }

    /**
     * Both option objects build the same options with restoreState set, so going to either
     * destination can bring back its saved state.
     */
    object SavePaymentNavArgs : () -> Any? {
        override fun invoke(): Any? {
            return buildNavOptions(restoreState = true)
        }
    }

    object EditProfileNavArgs : () -> Any? {
        override fun invoke(): Any? {
            return buildNavOptions(restoreState = true)
        }
    }
}
