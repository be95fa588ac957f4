/*
 * Holds stateless checks that decide whether incoming data is accepted: how fresh referrer data is
 * (using a hand-written RFC 3339 parser), whether attribute values and campaigns are empty, an
 * event JSON's interactive flag, unique-id rejection by regex, and a time-threshold comparison.
 * The methods share no state, and only isDateFresh calls another member, areAllFieldsEmpty, before
 * it parses. Parse failures in isDateFresh reach the caller as RuntimeException.
 * isInteractiveEvent2 and isValidUniqueId2 instead log their exceptions and fall back to true.
 */
package app.evaluator

import app.attribute.UserAttribute
import app.campaign2.Campaign
import app.campaign2.ReferrerData
import app.logger.Logger
import app.utils.RfcDateUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.min
import kotlin.math.pow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Evaluates events, user attributes, unique ids and referrer data.
 */
class EventEvaluator {

    /**
     * Checks whether the campaign of the referrer data has no values and its RFC 3339 timestamp
     * is at most 3 seconds before [currentTime]
     * @return true if both hold
     */
    fun isDateFresh(referrerData: ReferrerData?, currentTime: Long): Boolean {
        // A null referrer is never fresh, and a campaign with any value also makes it not fresh,
        // so only referrers with an empty campaign reach the timestamp parse.
        if (referrerData == null) return false
        if (!areAllFieldsEmpty(referrerData.campaign)) return false
        val date = referrerData.timestamp
        val time: Date
        try {
            // Offsets track the read position so that both the dashed and compact forms parse:
            // with dashes the year is at 0..4, month 5..7 and day 8..10; without dashes the month
            // is 4..6 and the day 6..8.
            var offset = 4
            val year = RfcDateUtils.parseInt(date, 0, 4)
            if (RfcDateUtils.checkOffset(date, 4, '-')) {
                offset = 5
            }
            var end = offset + 2
            val month = RfcDateUtils.parseInt(date, offset, end)
            if (RfcDateUtils.checkOffset(date, end, '-')) {
                end++
            }
            offset = end + 2
            val day = RfcDateUtils.parseInt(date, end, offset)
            val hasTime = RfcDateUtils.checkOffset(date, offset, 'T')
            // A bare date with nothing after the day is built in the default time zone with a
            // lenient calendar; anything longer, even without 'T', must carry a zone indicator.
            if (!hasTime && date.length <= offset) {
                time = GregorianCalendar(year, month - 1, day).time
            } else {
                var hour = 0
                var minutes = 0
                var seconds = 0
                var milliseconds = 0
                if (hasTime) {
                    offset++
                    var minuteStart = offset + 2
                    hour = RfcDateUtils.parseInt(date, offset, minuteStart)
                    if (RfcDateUtils.checkOffset(date, minuteStart, ':')) {
                        minuteStart++
                    }
                    offset = minuteStart + 2
                    minutes = RfcDateUtils.parseInt(date, minuteStart, offset)
                    if (RfcDateUtils.checkOffset(date, offset, ':')) {
                        offset++
                    }
                    // Seconds are optional: if the zone indicator follows the minutes directly,
                    // seconds and milliseconds stay 0.
                    if (date.length > offset) {
                        val next = date[offset]
                        if (next != 'Z' && next != '+' && next != '-') {
                            val secondsEnd = offset + 2
                            seconds = RfcDateUtils.parseInt(date, offset, secondsEnd)
                            // clamp leap seconds
                            if (seconds > 59 && seconds < 63) {
                                seconds = 59
                            }
                            offset = secondsEnd
                            if (RfcDateUtils.checkOffset(date, offset, '.')) {
                                offset++
                                var fractionEnd = offset + 1
                                // Scans to the end of the fraction digits, so the zone indicator
                                // after them is found however many digits there are.
                                while (true) {
                                    if (fractionEnd >= date.length) {
                                        fractionEnd = date.length
                                        break
                                    }
                                    val digit = date[fractionEnd]
                                    if (digit < '0' || digit > '9') {
                                        break
                                    }
                                    fractionEnd++
                                }
                                // only the first three fraction digits are used as milliseconds
                                val parseEnd = min(fractionEnd, offset + 3)
                                val fraction = RfcDateUtils.parseInt(date, offset, parseEnd)
                                // Scales short fractions to milliseconds: '.5' gives 10^2*5 = 500,
                                // '.12' gives 120, and '.123456' is cut to 123.
                                milliseconds = (10.0.pow(3 - (parseEnd - offset)) * fraction).toInt()
                                offset = fractionEnd
                            }
                        }
                    }
                }
                if (date.length <= offset) {
                    throw IllegalArgumentException("No time zone indicator")
                }
                val indicator = date[offset]
                val timeZone: TimeZone
                if (indicator == 'Z') {
                    timeZone = RfcDateUtils.UTC
                } else {
                    if (indicator != '+' && indicator != '-') {
                        throw IndexOutOfBoundsException("Invalid time zone indicator '$indicator'")
                    }
                    // The rest of the string must be the whole offset, so any trailing text
                    // becomes part of the id and fails the check below.
                    val timeZoneOffset = date.substring(offset)
                    if ("+0000" != timeZoneOffset && "+00:00" != timeZoneOffset) {
                        val timeZoneId = "GMT$timeZoneOffset"
                        timeZone = TimeZone.getTimeZone(timeZoneId)
                        val actualId = timeZone.id
                        // TimeZone.getTimeZone falls back to GMT for ids it cannot parse, so a
                        // mismatch exposes a bad offset; '+0530' normalizes to 'GMT+05:30', which
                        // matches once its colon is removed.
                        if (actualId != timeZoneId && actualId.replace(":", "") != timeZoneId) {
                            throw IndexOutOfBoundsException(
                                "Mismatching time zone indicator: $timeZoneId given, resolves to ${timeZone.id}"
                            )
                        }
                    } else {
                        timeZone = RfcDateUtils.UTC
                    }
                }
                val calendar: Calendar = GregorianCalendar(timeZone)
                // Non-lenient mode makes out-of-range fields, such as month 13, throw
                // IllegalArgumentException when the time is read, and the catch below wraps that
                // exception.
                calendar.isLenient = false
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minutes)
                calendar.set(Calendar.SECOND, seconds)
                calendar.set(Calendar.MILLISECOND, milliseconds)
                time = calendar.time
            }
        } catch (e: IndexOutOfBoundsException) {
            // Malformed timestamps are thrown to the caller as RuntimeException rather than
            // reported as not fresh.
            throw RuntimeException("Not an RFC 3339 date: $date", e)
        } catch (e: IllegalArgumentException) {
            throw RuntimeException("Not an RFC 3339 date: $date", e)
        }
        // Whole-second division means a gap of up to 3999 ms is still fresh; a timestamp later
        // than currentTime gives a negative gap and also counts as fresh.
        val flag = currentTime.minus(time.time) / 1000 > 3
        return !flag
    }

    /**
     * Evaluate if the attribute value is an empty array or an empty JSONArray.
     * */
    fun isEmptyAttribute(attribute: UserAttribute): Boolean {
        // Only the listed array kinds and JSONArray are checked; non-empty values, other array
        // kinds, collections and scalars all return false.
        when (attribute.value) {
            is Array<*> -> if ((attribute.value as Array<*>).isEmpty()) {
                return true
            }

            is IntArray -> if ((attribute.value as IntArray).isEmpty()) {
                return true
            }

            is FloatArray -> if ((attribute.value as FloatArray).isEmpty()) {
                return true
            }

            is DoubleArray -> if ((attribute.value as DoubleArray).isEmpty()) {
                return true
            }

            is ShortArray -> if ((attribute.value as ShortArray).isEmpty()) {
                return true
            }

            is LongArray -> if ((attribute.value as LongArray).isEmpty()) {
                return true
            }

            is JSONArray -> if ((attribute.value as JSONArray).length() == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true if the campaign is null or none of its fields has a value
     */
    fun areAllFieldsEmpty(campaign: Campaign?): Boolean {
        // A null campaign skips every check and counts as empty.
        campaign?.let {
            if (!it.source.isNullOrEmpty()) return false
            if (!it.medium.isNullOrEmpty()) return false
            if (!it.campaignName.isNullOrEmpty()) return false
            if (!it.campaignId.isNullOrEmpty()) return false
            if (!it.content.isNullOrEmpty()) return false
            if (!it.term.isNullOrEmpty()) return false
            if (it.extras.isNotEmpty()) return false
        }
        return true
    }

    /**
     * Evaluate if the event is interactive or non-interactive.
     */
    fun isInteractiveEvent2(dataPointString: String): Boolean {
        try {
            val jsonObject = JSONObject(dataPointString)
            // A missing flag means interactive; the event is non-interactive only when the flag
            // holds a nonzero integer.
            return if (!jsonObject.has("N_I_E")) {
                true
            } else {
                jsonObject.getInt("N_I_E") == 0
            }
        } catch (ex: Exception) {
            // Unparsable JSON or a non-integer flag is logged here, and the event is then treated
            // as interactive.
            Logger.log(1, ex) {
                "Core_MoECoreEvaluator isInteractiveEvent() : "
            }
        }
        return true
    }

    /**
     * Validates the unique Id against the given regex set
     * Unique id validation is case sensitive
     * @param uniqueIdRegexList Set of regex
     * @param trackedUniqueId uniqueId to validate
     * @return : returns false for a blank or matching unique id else returns true
     * */
    fun isValidUniqueId2(uniqueIdRegexList: Set<String>, trackedUniqueId: String): Boolean {
        if (trackedUniqueId.isBlank()) {
            Logger.log(2) { "Unique Id cannot be empty. Not Accepted" }
            return false
        }
        try {
            // The set works as a deny list: a full match (Pattern.matches) of any regex rejects
            // the id, and an empty set accepts every non-blank id.
            for (regex in uniqueIdRegexList) {
                val result = Pattern.matches(regex, trackedUniqueId)
                if (result) {
                    return false
                }
            }
        } catch (ex: Exception) {
            // A pattern that fails to compile ends the loop here, so the id is accepted without
            // checking the remaining patterns.
            Logger.log(1, ex) {
                "Core_MoECoreEvaluator isValidUniqueId() : "
            }
        }
        return true
    }

    /**
     * function to check the current time has crossed threshold
     */
    fun hasCrossedThreshold(lastTime: Long, thresholdTime: Long, currentTime: Long): Boolean {
        // The comparison is strict: with lastTime 1000 and threshold 500, currentTime 1500 has not
        // crossed but 1501 has.
        val diff = lastTime + thresholdTime
        if (diff < currentTime) {
            return true
        }
        return false
    }
}
