/*
 * Fires the view model's closeEvent when the ETA check ends, success or failure.
 */
package app.ui.location

class ResetStoreSelectionCallback(
    private val viewModel: CollectionStoreViewModel
) : Function1<Result<*>, Unit> {
    override fun invoke(result: Result<*>) {

            viewModel.closeEvent.value = null

    }
}
