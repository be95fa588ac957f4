/*
 * Callback that pops entries from the pending action handler until it is empty.
 */
package app.menu4

internal class ClearSelectionAction(private val viewModel: MenuPageFragment) : () -> Unit {
    override fun invoke() {
        with(viewModel.menuViewModel.pendingActionHandler) { while (!isEmpty()) pop() }
    }
}
