/*
 * Turns the confirm callback into a no-argument function that does nothing while that callback is
 * null.
 */
package app.checkout.state

internal class ClickCallbackInvoker(
    private val state: DeliveryCallbacks
) : () -> Unit {
    override fun invoke() {
        state.onConfirm?.invoke()
    }
}
