/*
 * Shows a time picker dialog tagged TimePickerDialog for the given argument and wires its
 * callbacks to the fragment.
 */
package delivery.searchzipcode.ui

import app.storetime.TimePickerDialogFragment
import app.support.showFragmentDialog
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import com.talnenor.universal.presentation.feature.timepicker.TimePickerArg

internal class TimePickerShowHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<TimePickerArg, Unit> {
    override fun invoke(arg: TimePickerArg) {
        fragment.showFragmentDialog("TimePickerDialog", {
            TimePickerDialogFragment(arg).apply {
                // A chosen time is stored on the view model first, and the app config is notified
                // after that. Dismissal is routed to NoOpUnitConsumer and has no effect.
                onTimeSelected = { time ->
                    fragment.viewModel.setOrderTime(time)
                    fragment.appConfig.onOrderTimeSelected()
                }
                onDismissed = NoOpUnitConsumer
            }
        })
    }
}
