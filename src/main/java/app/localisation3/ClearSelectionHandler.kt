/*
 * Resets the fragment view model's confirm event to null whenever invoked.
 */
package app.localisation3

internal class ClearSelectionHandler(
    private val fragment: LocalisationMapFragment,
) : (Unit) -> Unit {
    override fun invoke(data: Unit) {
        fragment.viewModel.confirmEvent.setValue(null)
    }
}
