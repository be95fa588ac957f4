/*
 * Builds the picker's three-level tree from opening times. It makes one date item per Advanced
 * day, one hour item per hour and one minute item per minute value, and labels each one with the
 * injected formatter.
 */
package timepicker

import com.talnenor.universal.domain.model.OpeningTime

class ItemTimePickerMapperImpl(
        private val dateTimeFormatter: DateTimeFormatter
) : ItemTimePickerMapper {

    override fun map(advanced: List<OpeningTime.Advanced>): List<ItemDatePicker> {
        // Input order is kept at every level. Every hour and minute item gets its day's time zone
        // rather than one of its own.
        return advanced.map { day ->
            ItemDatePicker(
                    day.id,
                    day.timeZone,
                    dateTimeFormatter.formatDate(day.id, day.timeZone),
                    day.hours.map { hour ->
                        ItemHourPicker(
                                hour.time,
                                day.timeZone,
                                dateTimeFormatter.formatHour(hour.time),
                                hour.minutes.map { minute ->
                                    val time = minute.toLong()
                                    // Each minute value becomes the item's time through toLong,
                                    // and that same Long is what gets formatted.
                                    ItemMinutePicker(
                                            time,
                                            day.timeZone,
                                            dateTimeFormatter.formatMinute(time)
                                    )
                                }
                        )
                    }
            )
        }
    }
}
