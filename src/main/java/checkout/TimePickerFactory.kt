/*
 * Creates the order-time picker. It first records the request through an OrderTimeTracker, then
 * returns a new TimePickerDialogFragment. The dialog's selection and dismissal callbacks are
 * handlers bound to the same checkout fragment.
 */
package checkout

import app.storetime.TimePickerDialogFragment
import checkout3.OrderTimeTracker

class TimePickerFactory(private val checkoutFragment: CheckoutFragment) : Function0<TimePickerDialogFragment> {
    override fun invoke(): TimePickerDialogFragment {
        checkoutFragment.viewModel.getCart(
            OrderTimeTracker(checkoutFragment.viewModel)
        )
        return TimePickerDialogFragment().apply {
            checkoutFragment.run {
                onTimeSelected = OrderTimeSelectedHandler(checkoutFragment)
                onDismissed = ClearOrderTimeHandler(checkoutFragment)
            }
        }
    }
}
