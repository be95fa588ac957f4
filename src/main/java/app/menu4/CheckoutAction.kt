/*
 * Callback that asks the fragment's tracker to open delivery.
 */
package app.menu4

internal class CheckoutAction(private val viewModel: MenuPageFragment) : () -> Unit {
    override fun invoke() {
        viewModel.tracker.openDelivery()
    }
}
