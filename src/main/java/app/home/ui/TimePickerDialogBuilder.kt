/*
 * Creates a fresh time picker. A selection goes to the order-time update handler, and dismissal
 * clears the home error state.
 */
package app.home.ui

import app.storetime.TimePickerDialogFragment
import com.talnenor.universal.feature.home.HomeFragment

internal class TimePickerDialogBuilder(private val fragment: HomeFragment) : Function0<TimePickerDialogFragment> {
    override fun invoke(): TimePickerDialogFragment {
        // This local shadows the property, so the handlers below use this.fragment.
        val fragment = TimePickerDialogFragment()
        fragment.onTimeSelected = OrderTimeSelectedHandler(this.fragment)
        fragment.onDismissed = ClearErrorHandler(this.fragment)
        return fragment
    }
}
