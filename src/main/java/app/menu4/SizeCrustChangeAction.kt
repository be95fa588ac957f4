/*
 * Opens the size/crust picker for a tapped row. The action finds the domain item whose product id
 * matches, builds its options through the mapper, and posts the preselected index with the
 * options. When no item matches, it posts itemNotFoundEvent instead.
 */
package app.menu4

import app.ui.model.MenuItem3
import com.talnenor.universal.presentation.menu.oneclick.OnChangeSizeCrustArg

internal class SizeCrustChangeAction(private val viewModel: MenuPageFragment) :
    Function1<MenuItem3.MenuItemUi, Unit> {
    override fun invoke(item: MenuItem3.MenuItemUi) {
        val model = viewModel.viewModel
        val menuItem = model.menuItems.find { it.product.id == item.id }
        if (menuItem != null) {
            val options = model.menuItemUiMapper.getSizeCrustOptions(menuItem)

            // Index of the currently selected option, or the first one if none matches
            val selectedIndex = options.indexOfFirst { it.id == item.sizeCrust?.id }.takeIf { it != -1 } ?: 0

            model.changeSizeCrustEvent.setValue(OnChangeSizeCrustArg(selectedIndex, options))
        } else {
            model.itemNotFoundEvent.setValue(null)
        }
    }
}
