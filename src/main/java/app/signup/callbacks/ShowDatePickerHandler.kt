/*
 * Shows a date picker dialog under the tag "DateTimePickerDialog", seeded with the given date,
 * which may be null. A picked date is stored on the view model, shown in the birthday view and
 * followed by a continue-button refresh.
 */
package app.signup.callbacks

import app.support.showFragmentDialog
import com.talnenor.universal.feature.signup.SignupFragment
import java.util.Date
import app.picker.DateTimePickerDialog

class ShowDatePickerHandler(private val fragment: SignupFragment) :
    (Date?) -> Unit {
    override fun invoke(p1: Date?) {
        fragment.showFragmentDialog(
            "DateTimePickerDialog"
        ) {
            DateTimePickerDialog.newInstance(p1).apply {
                // The view model is updated before updateContinueButton runs, so the refresh
                // happens after the new date is stored.
                onDateSelected = { date ->
                    fragment.viewModel.birthDate = date
                    fragment.binding.customBirthdayView.setDate(date)
                    fragment.updateContinueButton()
                }
            }
        }
    }
}
