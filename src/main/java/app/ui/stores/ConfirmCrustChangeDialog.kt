package app.ui.stores

import com.talnenor.universal.R
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment
import dialogs.DialogBuilder
import dialogs.DialogFactory

/**
 * Builds the size/crust change confirmation. The button texts come from fragment.getString, so the
 * fragment must be attached when invoked.
 */
class ConfirmCrustChangeDialog(
    private val title: String,
    private val message: String,
    private val fragment: PizzaDetailFragment,
) : () -> DialogBuilder {
    override fun invoke(): DialogBuilder {
        return DialogFactory.builder.create(
            title,
            message,
            fragment.getString(R.string.menu_popup_confirm_change_size_crust_continue),
            fragment.getString(R.string.menu_popup_confirm_change_size_crust_cancel),
            NoOpAction,
            ApplyPendingChangeAction(fragment),
            EmptyDismissAction,
            0x61,
        )
    }
}
