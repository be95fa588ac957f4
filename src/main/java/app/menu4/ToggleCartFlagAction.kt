/*
 * Flips the view model's reorder flag, then reloads reorder history so it reflects the new value.
 */
package app.menu4

internal class ToggleCartFlagAction(private val viewModel: MenuPageFragment) : () -> Unit {
    override fun invoke() {
        val menuViewModel = viewModel.menuViewModel
        menuViewModel.reorder = !menuViewModel.reorder
        menuViewModel.loadReorderHistory()
    }
}
