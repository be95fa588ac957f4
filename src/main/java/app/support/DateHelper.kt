/*
 * Declares the date and time operations the app uses: the current time, UTC ISO-8601 strings and
 * their parsing, and comparisons of epoch-millisecond timestamps by day, hour and minute, plus
 * setting and resetting the time zone.
 */
package app.support

import java.util.TimeZone

interface DateHelper {
    val isoTimestamp: String
    val isoTimestampHundredths: String
    val currentTimeMillis: Long

    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean
    fun isDifferentDay(timestamp1: Long, timestamp2: Long): Boolean

    fun isSameHour(timestamp1: Long, timestamp2: Long): Boolean

    fun isToday(timestamp: Long): Boolean
    fun isTomorrow(timestamp: Long): Boolean

    fun parseIsoTimestamp(timestamp: String?): Long?

    fun setTimeZone(timeZone: TimeZone)
    fun setTimeZoneId(timeZoneId: String)
    fun isSameMinute(timestamp1: Long, timestamp2: Long): Boolean
    fun reset()
}
