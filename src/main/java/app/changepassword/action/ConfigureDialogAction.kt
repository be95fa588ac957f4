/*
 * Sets the toolbar state's navigation handler so that it returns the change-password fragment to
 * the previous screen.
 */
package app.changepassword.action

import app.toolbar.TitleToolbarState as DialogConfig
import com.talnenor.universal.feature.changepassword.ChangePasswordFragment

internal class ConfigureDialogAction(
    private val fragment: ChangePasswordFragment,
) : (DialogConfig) -> Unit {
    /**
     * Any handler already set on the builder is replaced.
     */
    override fun invoke(builder: DialogConfig) {
        builder.onNavigate = ReturnToPreviousAction(fragment)
    }
}
