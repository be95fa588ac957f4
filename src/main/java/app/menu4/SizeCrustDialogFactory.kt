/*
 * Builds a new SizeCrustDialog on each call and sets the optional size and crust argument as its
 * arguments, which are null when arg is null. The dialog's listener rewrites the page view model's
 * menuItemsState through menuItemUiMapper.applySizeCrust. The listener does nothing while that
 * state holds no items.
 */
package app.menu4

import app.bundle.toArguments
import app.sizecrust.SizeCrustDialog
import com.talnenor.universal.presentation.menu.oneclick.OnChangeSizeCrustArg

class SizeCrustDialogFactory(
    private val arg: OnChangeSizeCrustArg?,
    private val owner: MenuPageFragment
) : Function0<SizeCrustDialog> {
    override fun invoke(): SizeCrustDialog {
        val dialog = SizeCrustDialog()
        dialog.arguments = arg?.toArguments()
        // Re-maps the shown menu items to the size and crust picked in the dialog
        dialog.listener = { sizeCrust ->
            val viewModel = owner.viewModel
            val items = viewModel.menuItemsState.value
            if (items != null) {
                viewModel.menuItemsState.value = viewModel.menuItemUiMapper.applySizeCrust(items, sizeCrust)
            }
        }
        return dialog
    }
}
