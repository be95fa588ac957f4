/*
 * Builds the info dialog that asks the user to confirm a crust or size change, with both button
 * labels taken from string resources. Only the primary button runs ApplyPendingChangeAction, so
 * the pending selection is applied after confirmation. The secondary button and close are wired to
 * do-nothing actions, which leaves the selection unapplied.
 */
package app.ui.stores

import com.talnenor.universal.R
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment
import app.dialog.InfoDialog
import dialogs.DialogFactory

class ConfirmCrustChangeDialog(
    private val title: String,
    private val message: String,
    private val fragment: PizzaDetailFragment,
) : () -> InfoDialog {
    override fun invoke(): InfoDialog {
        return DialogFactory.newInstance(
            title,
            message,
            fragment.getString(R.string.menu_popup_confirm_change_size_crust_continue),
            fragment.getString(R.string.menu_popup_confirm_change_size_crust_cancel),
            onSecondActionClick = NoOpAction,
            onPrimaryActionClick = ApplyPendingChangeAction(fragment),
            onCloseClick = EmptyDismissAction,
        )
    }
}
