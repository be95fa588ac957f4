/*
 * Shows the time picker under the tag "TimePickerDialog", passing a builder that sets its
 * selection and dismiss handlers.
 */
package app.home.ui

import app.support.showFragmentDialog
import com.talnenor.universal.feature.home.HomeFragment

internal class TimePickerDialogOpener(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        showFragmentDialog(fragment, "TimePickerDialog", TimePickerDialogBuilder(fragment))
    }
}
