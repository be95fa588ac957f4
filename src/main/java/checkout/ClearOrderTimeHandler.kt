/*
 * Clears the order time by setting the view model's state to null.
 */
package checkout

class ClearOrderTimeHandler(private val fragment: CheckoutFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.viewModel.orderTimeState.setValue(null)
    }
}
