/*
 * Builds a date picker dialog opened at the given date. The chosen date goes to OnBirthdaySelected
 * for this edit-profile fragment.
 */
package app.profile

import app.picker.DateTimePickerDialog
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import java.util.Date

class DateTimePickerFactory(
    private val date: Date,
    private val fragment: EditProfileFragment
) : () -> DateTimePickerDialog {
    override fun invoke(): DateTimePickerDialog {
        return DateTimePickerDialog.newInstance(date).apply {
            onDateSelected = OnBirthdaySelected(fragment)
        }
    }
}
