/*
 * Callback that ignores its result and clears the view model's close event.
 */
package delivery

class ClearLocationErrorCallback(val viewModel: DeliveryMapViewModel) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        viewModel.closeEvent.setValue(null)
    }
}
