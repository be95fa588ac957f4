/*
 * Turns advanced opening times into the picker's day/hour/minute tree.
 */
package timepicker

import com.talnenor.universal.domain.model.OpeningTime

interface ItemTimePickerMapper {

    fun map(advanced: List<OpeningTime.Advanced>): List<ItemDatePicker>
}
