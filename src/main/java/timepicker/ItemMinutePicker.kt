/*
 * One selectable picker minute, the leaf of the picker tree.
 */
package timepicker

import java.util.TimeZone

data class ItemMinutePicker(
        val time: Long,
        val timeZone: TimeZone,
        override val text: CharSequence
) : PickerItem
