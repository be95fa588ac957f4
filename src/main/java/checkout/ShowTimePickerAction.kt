package checkout

import app.support.showFragmentDialog

/**
 * The order-time-expired dialog's button: opens the checkout's time picker, whose chosen time
 * goes to the checkout.
 */
class ShowTimePickerAction(private val fragment: CheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.showFragmentDialog("TimePickerDialog", TimePickerFactory(fragment))
    }
}
