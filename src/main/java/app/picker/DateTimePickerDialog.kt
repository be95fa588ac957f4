/*
 * Shows a date picker that opens on the date given to newInstance, or on today when none was
 * given, and hands the chosen day to onDateSelected as a Date. The start date is kept in the
 * fragment arguments as epoch milliseconds and read back in onCreateDialog.
 */
package app.picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * Date picker for a birthday: opens on the date it was created with (today when none) and hands
 * the picked day to onDateSelected.
 */
class DateTimePickerDialog : DialogFragment() {

    var onDateSelected: ((Date) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        if (arguments?.containsKey(KEY_DATE) == true) {
            calendar.timeInMillis = requireArguments().getLong(KEY_DATE)
        }
        return DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                // clear() unsets every field, so the Date lands at midnight of the picked day
                // instead of keeping the current time of day.
                picked.clear()
                // The month is 0-based, as DatePickerDialog reports it (January is 0).
                picked.set(year, month, dayOfMonth)
                onDateSelected?.invoke(picked.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    companion object {
        private const val KEY_DATE = "date"

        fun newInstance(date: Date?): DateTimePickerDialog = DateTimePickerDialog().apply {
            arguments = Bundle().apply {
                // A null date leaves the key out, so onCreateDialog falls back to today.
                if (date != null) putLong(KEY_DATE, date.time)
            }
        }
    }
}
