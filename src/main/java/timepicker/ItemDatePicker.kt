/*
 * One selectable picker day, holding its zone and hour entries.
 */
package timepicker

import java.util.TimeZone

data class ItemDatePicker(
        val time: Long,
        val timeZone: TimeZone,
        override val text: CharSequence,
        val hours: List<ItemHourPicker>
) : PickerItem
