package params

import java.math.BigDecimal

/**
 * Reads typed values out of an analytics event's payload map. Missing keys and null values read
 * as null (or the given default); a value of another type is converted where that is plain
 * (numbers from text, text from any value).
 */
object EventParams {

    /** A text-only payload (such as a sign-in request's client metadata) from key-value pairs. */
    fun of(vararg pairs: Pair<String, String>): Map<String, String> = mapOf(*pairs)

    fun getValue(data: Map<String, Any?>?, key: String): Any? = data?.get(key)

    fun getString(data: Map<String, Any?>?, key: String): String? = data?.get(key)?.toString()

    fun getStringOrDefault(data: Map<String, Any?>?, key: String, default: String): String =
        getString(data, key) ?: default

    fun getStringOr(data: Map<String, Any?>?, key: String, default: String): String =
        getStringOrDefault(data, key, default)

    fun getBoolean(data: Map<String, Any?>?, key: String): Boolean? = when (val value = data?.get(key)) {
        is Boolean -> value
        is String -> value.toBooleanStrictOrNull()
        else -> null
    }

    fun getDouble(data: Map<String, Any?>?, key: String): Double? = when (val value = data?.get(key)) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull()
        else -> null
    }

    /** The user's phone number as the events carry it (prefix and number already joined). */
    fun getPhone(data: Map<String, Any?>?): String? = getString(data, "phone")

    /** The item's "price" as a number; zero when it is missing or not a number. */
    fun getPrice(data: Map<String, Any?>?): BigDecimal = when (val value = data?.get("price")) {
        is BigDecimal -> value
        is Int -> BigDecimal(value)
        is Long -> BigDecimal(value)
        is Number -> BigDecimal(value.toString())
        is String -> value.toBigDecimalOrNull() ?: BigDecimal.ZERO
        else -> BigDecimal.ZERO
    }
}

/** The value under [key] as text, "" when it is missing. */
fun Map<String, Any?>.getString(key: String): String = this[key]?.toString() ?: ""

/** The value under [key] as text, null when it is missing. */
fun Map<String, Any?>.getOptionalString(key: String): String? = this[key]?.toString()

fun Map<String, Any?>.getStringOrDefault(key: String, default: String): String =
    this[key]?.toString() ?: default

fun Map<String, Any?>.getIntOrNull(key: String): Int? = when (val value = this[key]) {
    is Number -> value.toInt()
    is String -> value.toIntOrNull()
    else -> null
}

/** The value under [key] as a whole number; 0 when it is missing or not a number. */
fun Map<String, Any?>.getInt(key: String): Int = getIntOrNull(key) ?: 0

/** The value under [key] when it is text, null otherwise. */
fun Map<String, Any?>.getStringValue(key: String): String? = this[key] as? String

/** The item's "price" as a number; zero when it is missing. */
fun Map<String, Any?>.getPrice(): BigDecimal = EventParams.getPrice(this)

/** The user's identifier for the analytics SDKs: the phone number, null when it is missing. */
fun Map<String, Any?>.getIdentifier(): String? = EventParams.getPhone(this)
