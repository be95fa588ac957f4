/*
 * Callback that asks the fragment's tracker to open the collection.
 */
package app.menu4

internal class RefreshMenuAction(private val viewModel: MenuPageFragment) : () -> Unit {
    override fun invoke() {
        viewModel.tracker.openCollection()
    }
}
