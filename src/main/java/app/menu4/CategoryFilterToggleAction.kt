package app.menu4

import menu.MenuFilter

internal class CategoryFilterToggleAction(private val viewModel: MenuPageFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val menuViewModel = viewModel.menuViewModel
        menuViewModel.analytics.setVegetarianOnly(p1)
        menuViewModel.analytics.trackVegetarianToggle(p1, menuViewModel.category?.id)
        menuViewModel.filterManager.applyFilter(MenuFilter(p1))
        // Reads the filter back after applying it, so currentFilter matches the manager before the
        // category is redrawn.
        menuViewModel.currentFilter = menuViewModel.filterManager.getFilter()
        menuViewModel.showCategory(menuViewModel.category)
    }
}
