/*
 * Declares text renderings of Long timestamps for the time picker and for order summaries. Only
 * formatDate takes an explicit time zone, so the other methods format in whatever zone an
 * implementation picks. formatOrderTime must accept a null order time.
 */
package timepicker

import com.talnenor.universal.domain.model.localisation.OrderTime
import java.util.TimeZone

interface DateTimeFormatter {

    fun formatMinute(time: Long): CharSequence
    fun formatTime(time: Long): CharSequence
    fun formatShortTime(time: Long): String
    fun formatDate(time: Long, timeZone: TimeZone): CharSequence
    fun formatDayOfWeek(time: Long): String
    fun formatFullDate(time: Long): String
    fun formatOrderTime(orderTime: OrderTime?): String
    fun formatHour(time: Long): CharSequence
    fun formatDateTime(time: Long): String
    fun formatMonth(time: Long): String
    fun formatRelativeDay(time: Long): String
    fun formatDateSlashes(time: Long): String
    fun formatYear(time: Long): String
    fun formatDayOfMonth(time: Long): String
}
