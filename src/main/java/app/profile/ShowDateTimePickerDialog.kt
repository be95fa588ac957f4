/*
 * Shows the birthday date picker under the tag DateTimePickerDialog, built by
 * DateTimePickerFactory to open at the given date.
 */
package app.profile

import app.support.showFragmentDialog
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import java.util.Date

class ShowDateTimePickerDialog(private val fragment: EditProfileFragment) : (Date) -> Unit {
    override fun invoke(date: Date) {
        fragment.showFragmentDialog(
            "DateTimePickerDialog",
            DateTimePickerFactory(date, fragment)
        )
    }
}
