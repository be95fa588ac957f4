/*
 * Forwards a tapped menu item, with its selected size/crust id if any, to the page's view model as
 * a product selection.
 */
package app.menu4

import app.ui.model.MenuItem3

internal class ItemSizeSelectedAction(private val viewModel: MenuPageFragment) :
    Function1<MenuItem3.MenuItemUi, Unit> {
    override fun invoke(item: MenuItem3.MenuItemUi) {
        viewModel.viewModel.onProductSelected(item, item.sizeCrust?.id)
    }
}
