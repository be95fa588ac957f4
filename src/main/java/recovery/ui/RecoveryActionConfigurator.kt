package recovery.ui

import androidx.navigation.fragment.findNavController
import app.binding.AccountRecoveryBinding
import com.talnenor.universal.feature.recovery.AccountRecoveryFragment
import ui.config.ActionConfig

class RecoveryActionConfigurator(
    val binding: AccountRecoveryBinding,
    val fragment: AccountRecoveryFragment
) : (ActionConfig) -> Unit {
    override fun invoke(config: ActionConfig) = config.run {
        // Back first runs b_2.n0 on the email field, then pops one destination.
        onBack = {
            com.google.gson.internal.b_2.n0(binding.emailField)
            fragment.findNavController().navigateUp()
        }
    }
}
