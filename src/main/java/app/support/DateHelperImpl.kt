/*
 * Implements DateHelper with java.util Calendar and SimpleDateFormat. The comparison methods turn
 * epoch milliseconds into Calendars in the JVM default time zone and compare fields from the year
 * down to the needed unit. setTimeZone, setTimeZoneId and reset change their answers by changing
 * that process-wide default. The ISO strings and parsing always use the GMT zone held in UTC,
 * whatever the default is. A new SimpleDateFormat is built on each call rather than shared between
 * calls.
 */
package app.support

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateHelperImpl : DateHelper {

    override fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val c1 = toCalendar(timestamp1)
        val c2 = toCalendar(timestamp2)
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
    }

    override fun isSameHour(timestamp1: Long, timestamp2: Long): Boolean {
        val c1 = toCalendar(timestamp1)
        val c2 = toCalendar(timestamp2)
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
            c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH) &&
            c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)
    }

    override fun isToday(timestamp: Long): Boolean {
        val c1 = toCalendar(timestamp)
        // Both sides use the default time zone, so the answer follows the zone last set through
        // setTimeZone or setTimeZoneId.
        val today = Calendar.getInstance()
        return c1.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
    }

    override fun isTomorrow(timestamp: Long): Boolean {
        val c1 = toCalendar(timestamp)
        // Adding one to DAY_OF_MONTH rolls over months and years, so on 31 December tomorrow is 1
        // January of the next year.
        val tomorrow = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
        }
        return c1.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == tomorrow.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH)
    }

    override fun isSameMinute(timestamp1: Long, timestamp2: Long): Boolean {
        val c1 = toCalendar(timestamp1)
        val c2 = toCalendar(timestamp2)
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
            c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH) &&
            c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY) &&
            c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE)
    }

    override val isoTimestamp: String
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdf.timeZone = UTC
            return sdf.format(Date())
        }

    override val isoTimestampHundredths: String
        get() {
            val now = Date()
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            sdf.timeZone = UTC
            // Hundredths come from the millisecond part: for a time ending in 567 ms, 567 / 10 =
            // 56 gives ".56". No zone suffix is appended.
            return sdf.format(now) + String.format(Locale.US, ".%02d", (now.time % 1000) / 10)
        }

    override fun parseIsoTimestamp(timestamp: String?): Long? {
        if (timestamp == null) return null
        // The pattern needs milliseconds and a literal Z; text whose beginning doesn't match makes
        // parse throw ParseException rather than return null.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = UTC
        return sdf.parse(timestamp)?.time
    }

    override fun isDifferentDay(timestamp1: Long, timestamp2: Long): Boolean {
        return !isSameDay(timestamp1, timestamp2)
    }

    private fun toCalendar(timestamp: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = timestamp
    }

    /**
     * Captured when the instance is constructed, so reset restores the default zone as it was
     * then, not the one at process start.
     */
    private var defaultTimeZone: TimeZone = TimeZone.getDefault()

    override val currentTimeMillis: Long
        get() {
            return System.currentTimeMillis()
        }

    override fun setTimeZone(timeZone: TimeZone) {
        TimeZone.setDefault(timeZone)
    }

    override fun setTimeZoneId(timeZoneId: String) {
        TimeZone.setDefault(TimeZone.getTimeZone(timeZoneId))
    }

    override fun reset() {
        TimeZone.setDefault(defaultTimeZone)
    }

    companion object {
        private val UTC: TimeZone = TimeZone.getTimeZone("GMT")
    }
}
