/*
 * Formats timestamps for order and store screens as text, with pattern-based helpers and today or
 * tomorrow wording. Zone-aware methods set the shared DateHelper's zone before the today and
 * tomorrow checks. formatOrderTime resets the zone afterwards, while formatDate with a TimeZone
 * leaves it set for later checks such as formatRelativeDay. Pattern output uses the device locale.
 */
package app.storetime

import com.talnenor.universal.R
import com.talnenor.universal.domain.model.localisation.OrderTime
import app.support.DateHelper
import app.support.StringProvider
import timepicker.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TimeFormatter(
    private val stringRes: StringProvider,
    private val timestampHelper: DateHelper
) : DateTimeFormatter {

    override fun formatDate(millis: Long, timeZone: TimeZone): CharSequence {
        timestampHelper.setTimeZone(timeZone)
        return when {
            timestampHelper.isToday(millis) -> stringRes.getString(R.string.today)
            timestampHelper.isTomorrow(millis) -> stringRes.getString(R.string.tomorrow)
            else -> formatDate("EEE MMM dd", millis)
        }
    }

    override fun formatOrderTime(time: OrderTime?): String {
        // A null time means ASAP, upper-cased in the device locale.
        return if (time == null) {
            stringRes.getString(R.string.localization_asap).uppercase(Locale.getDefault())
        } else {
            var formattedTime: String
            timestampHelper.setTimeZoneId(time.timeZoneId)
            val asTime = time.time
            // For 09:30 on the current day this yields the today string, a space and 09:30. Beyond
            // tomorrow it falls back to day/month/year followed by the time.
            formattedTime = when {
                timestampHelper.isToday(asTime) -> {
                    "${stringRes.getString(R.string.today)} ${formatDate("HH:mm", asTime)}"
                }
                timestampHelper.isTomorrow(asTime) -> {
                    "${stringRes.getString(R.string.tomorrow)} ${formatDate("HH:mm", asTime)}"
                }
                else -> {
                    formatDate("dd/MM/yyyy HH:mm", asTime)
                }
            }
            // Resets the helper only after the branch is chosen, so both checks used the order's
            // zone.
            timestampHelper.reset()
            return formattedTime
        }
    }

    /**
     * Creates a new SimpleDateFormat per call in the device locale; format takes the Long as epoch
     * milliseconds and renders it in the default time zone.
     */
    fun formatDate(pattern: String, millis: Long) = SimpleDateFormat(
        pattern,
        Locale.getDefault()
    ).format(millis)

    override fun formatMinute(millis: Long) = formatDate("mm", millis)

    override fun formatTime(millis: Long) = formatDate("HH:mm", millis)

    override fun formatShortTime(millis: Long): String = formatDate("HH:mm", millis)

    override fun formatDateTime(millis: Long) = formatDate("dd/MM/yyyy HH:mm", millis)

    override fun formatFullDate(millis: Long) = formatDate("MMMM dd yyyy", millis)

    override fun formatMonth(millis: Long) = formatDate("MM", millis)

    override fun formatHour(millis: Long) = formatDate("HH", millis)

    /**
     * Month first, unlike formatDateTime's day-first order.
     */
    override fun formatDateSlashes(millis: Long) = formatDate("MM/dd/yyyy", millis)

    override fun formatYear(millis: Long) = formatDate("yyy", millis)

    override fun formatDayOfMonth(millis: Long) = formatDate("dd", millis)

    /**
     * Full weekday name in the device locale, e.g. "Monday".
     */
    override fun formatDayOfWeek(millis: Long) = formatDate("EEEE", millis)

    /**
     * Today or tomorrow as words, otherwise the short date, checked in the helper's current zone.
     */
    override fun formatRelativeDay(millis: Long): String = when {
        timestampHelper.isToday(millis) -> stringRes.getString(R.string.today)
        timestampHelper.isTomorrow(millis) -> stringRes.getString(R.string.tomorrow)
        else -> formatDate("EEE MMM dd", millis)
    }
}
