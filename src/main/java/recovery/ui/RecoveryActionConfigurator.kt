/*
 * Sets the toolbar's navigate action for the account recovery screen. It hides the keyboard from
 * the email field first, then navigates up through the fragment's nav controller.
 */
package recovery.ui

import androidx.navigation.fragment.findNavController
import com.talnenor.universal.databinding.FragmentAccountRecoveryBinding as AccountRecoveryBinding
import com.talnenor.universal.feature.recovery.AccountRecoveryFragment
import app.toolbar.TitleToolbarState as ActionConfig

class RecoveryActionConfigurator(
    val binding: AccountRecoveryBinding,
    val fragment: AccountRecoveryFragment
) : (ActionConfig) -> Unit {
    override fun invoke(config: ActionConfig) = config.run {
        onNavigate = {
            app.support.hideKeyboard(binding.emailField)
            fragment.findNavController().navigateUp()
        }
    }
}
