/*
 * Builds a new TimePickerDialogFragment per call. A chosen time goes to updateOrderTime, and
 * dismissing the picker sets orderTimeLiveData back to null.
 */
package app.cart.callbacks

import app.storetime.TimePickerDialogFragment
import com.talnenor.universal.feature.cart.CartFragment

class CreateTimeSelectorSheet(private val fragment: CartFragment) : () -> TimePickerDialogFragment {
    override fun invoke(): TimePickerDialogFragment {
        return TimePickerDialogFragment().apply {
            onTimeSelected = { time ->
                fragment.cartViewModel.updateOrderTime(time)
            }
            onDismissed = {
                fragment.cartViewModel.orderTimeLiveData.value = null
            }
        }
    }
}
