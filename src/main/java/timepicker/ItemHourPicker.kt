/*
 * One selectable picker hour, holding its zone and minute entries.
 */
package timepicker

import java.util.TimeZone

data class ItemHourPicker(
        val time: Long,
        val timeZone: TimeZone,
        override val text: CharSequence,
        val minutes: List<ItemMinutePicker>
) : PickerItem
