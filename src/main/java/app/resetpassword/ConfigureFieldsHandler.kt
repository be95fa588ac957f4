/*
 * Sets up a title toolbar state, imported here under the alias FieldConfig, so its navigate action
 * runs ClearFieldsAction.
 */
package app.resetpassword

import app.binding.ResetPasswordBinding
import app.toolbar.TitleToolbarState as FieldConfig
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class ConfigureFieldsHandler(
    private val binding: ResetPasswordBinding,
    private val fragment: ResetPasswordFragment
) : (FieldConfig) -> Unit {
    override fun invoke(it: FieldConfig) {
        // Replaces any earlier onNavigate handler on the given state.
        it.onNavigate = ClearFieldsAction(binding, fragment)
    }
}
