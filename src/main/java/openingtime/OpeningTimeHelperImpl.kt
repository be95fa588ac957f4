/*
 * Builds the selectable advanced-order time slots for a store from its opening periods. Each
 * period is stepped from start to end by its interval, and slots earlier than now plus the prep
 * time are dropped. The rest are grouped into day entries that hold hour entries of minute
 * timestamps. DateHelper carries the time zone as shared state, so it is set before parsing and
 * reset after the build.
 */
package openingtime

import app.support.DateHelper
import com.talnenor.universal.data.reactor.dto.StoreDto
import com.talnenor.universal.domain.model.OpeningTime
import com.talnenor.universal.domain.model.OpeningTime.Advanced
import com.talnenor.universal.domain.model.OpeningTime.Advanced.Hour
import com.talnenor.universal.domain.reactor.timepicker.EndTimePickerException
import com.talnenor.universal.domain.reactor.timepicker.HaveNoAdvancedTimeException
import com.talnenor.universal.domain.reactor.timepicker.IntervalPickerException
import com.talnenor.universal.domain.reactor.timepicker.PrepPickerException
import com.talnenor.universal.domain.reactor.timepicker.StartTimePickerException
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class OpeningTimeHelperImpl(
    private val timestampHelper: DateHelper,
) : OpeningTimeHelper {

    // The structure is like this: [day1, day2] = { hour1[timestamp1, timestamp2, ..], hour2[timestamp1, timestamp2, ..] }
    override fun buildAdvancedTimes(
        periods: List<StoreDto.Period>,
        timeZone: TimeZone,
    ): List<OpeningTime.Advanced> {
        // This must come before parseIsoTimestamp and the day and hour comparisons, which use the
        // helper's zone.
        timestampHelper.setTimeZone(timeZone)

        val allAdvancedTimes = mutableListOf<OpeningTime.Advanced>()
        periods.forEach { period ->
            var startTimestamp = timestampHelper.parseIsoTimestamp(period.from) ?: throw StartTimePickerException()
            val endTimeStamp = timestampHelper.parseIsoTimestamp(period.to) ?: throw EndTimePickerException()
            // Interval and prep are minutes converted to milliseconds. Null or non-positive values
            // throw, which also keeps the loop below from stepping by zero.
            val timePickerTime = period.interval?.let { TimeUnit.MINUTES.toMillis(it) }?.takeIf { it > 0 } ?: throw IntervalPickerException()
            val cookingTime = period.prep?.let { TimeUnit.MINUTES.toMillis(it) }?.takeIf { it > 0 } ?: throw PrepPickerException()
            val minimumAdvancedTime = timestampHelper.currentTimeMillis + cookingTime
            val localeAdvancedTimes = mutableListOf<OpeningTime.Advanced>()
            // Grouping restarts from the empty entry for every period, so days are merged only
            // within one period; the per-period lists are then simply concatenated.
            var localeAdvancedTime = OpeningTime.Advanced.empty

            // Example: a period from 10:00 to 11:30 with interval 15, prep 30 and now 10:00 gives
            // a minimum of 10:30. Slots 10:00 and 10:15 are skipped. If the first kept slot opens
            // a new day, its hours are [10:30, 10:45] and [11:00, 11:15, 11:30], because the end
            // is inclusive.
            do {
                // Advanced time SHOULD be always after current time + cooking time.
                val isValidAdvancedTime = startTimestamp >= minimumAdvancedTime

                if (!isValidAdvancedTime) {
                    startTimestamp += timePickerTime
                    // In a do-while, continue jumps to the loop condition, so skipped slots still
                    // advance and stop at the end timestamp.
                    continue
                }

                when {
                    timestampHelper.isDifferentDay(timestamp1 = localeAdvancedTime.id, timestamp2 = startTimestamp) -> {
                        localeAdvancedTime = Advanced(
                            id = startTimestamp,
                            timeZone = timeZone,
                            hours = mutableListOf(Hour(time = startTimestamp, minutes = mutableListOf(startTimestamp)))
                        )
                        localeAdvancedTimes.add(localeAdvancedTime)
                    }

                    timestampHelper.isSameHour(timestamp1 = localeAdvancedTime.hours.lastOrNull()?.time ?: 0, timestamp2 = startTimestamp) -> {
                        localeAdvancedTime
                            .hours
                            .lastOrNull()
                            ?.minutes
                            ?.add(startTimestamp)
                    }

                    else -> {
                        localeAdvancedTime
                            .hours
                            .add(Hour(time = startTimestamp, minutes = mutableListOf(startTimestamp)))
                    }
                }

                startTimestamp += timePickerTime
            } while (startTimestamp <= endTimeStamp)
            allAdvancedTimes.addAll(localeAdvancedTimes)
        }

        // Throws when no period yields a slot, including when the periods list is empty.
        if (allAdvancedTimes.isEmpty()) {
            throw HaveNoAdvancedTimeException()
        }

        timestampHelper.reset()
        return allAdvancedTimes
    }
}
