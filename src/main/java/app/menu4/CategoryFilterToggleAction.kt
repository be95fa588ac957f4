/*
 * Handles the vegetarian filter toggle. It logs the toggle and the filter for the current
 * category, stores a MenuFilter built from the flag, copies the handler's filter into the view
 * model, then reselects the category.
 */
package app.menu4

import menu.MenuFilter

internal class CategoryFilterToggleAction(private val viewModel: MenuPageFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val menuViewModel = viewModel.menuViewModel
        menuViewModel.productAnalyticInteractor.trackVegetarianToggle(p1)
        menuViewModel.productAnalyticInteractor.trackFilterApplied(p1, menuViewModel.category?.id)
        menuViewModel.menuFilterHandler.setFilter(MenuFilter(p1))
        menuViewModel.filter = menuViewModel.menuFilterHandler.filter
        menuViewModel.onCategorySelected(menuViewModel.category)
    }
}
