/*
 * Builds the time picker dialog for the localisation map screen and logs a screen-view analytics
 * event each time it is invoked. The event takes the disposition type and store id from the picker
 * argument. When either is null, it falls back to the tracker's delivery type or store code. The
 * returned dialog reports selection and dismissal back to the same fragment through handler
 * objects.
 */
package app.localisation3

import app.analytics.events2.LocaliseScreenViewBuilder
import app.analytics.events2.deliveryType
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.storeCode
import app.analytics.events2.userId
import app.storetime.TimePickerDialogFragment
import com.talnenor.universal.presentation.feature.timepicker.TimePickerArg

internal class TimePickerScreenLambda(
    private val fragment: LocalisationMapFragment,
    private val timePickerArg: TimePickerArg
) : () -> TimePickerDialogFragment {
    override fun invoke(): TimePickerDialogFragment {
        val tracker = fragment.analyticsTracker
        val dispositionType = timePickerArg.dispositionType
        val storeId = timePickerArg.storeId
        val dp = tracker.analytics
        dp.track(LocaliseScreenViewBuilder(
            screenName = "home.localise.timing",
            userStatus = tracker.loginStatus(),
            country = tracker.marketCode(),
            dispositionType = dispositionType ?: tracker.deliveryType(),
            hutId = storeId ?: tracker.storeCode(),
            customerId = tracker.userId()
        ).build())
        // Both handlers are assigned before the dialog is returned, so they are in place before
        // the caller can show it.
        val dialog = TimePickerDialogFragment(timePickerArg)
        dialog.onTimeSelected = TimeslotSelectedHandler(fragment)
        dialog.onDismissed = ClearSelectionHandler(fragment)
        return dialog
    }
}
