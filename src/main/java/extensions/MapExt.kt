package extensions

/**
 * The entry under [key] as text: null when it is absent or null, otherwise its string form.
 */
fun Map<String, Any?>.getString(key: String): String? = this[key]?.toString()

/** The entry under [key] as text, null when it is absent or null. */
fun Map<String, Any?>.stringValue(key: String): String? = getString(key)

fun Map<String, Any?>.optString(key: String): String? = getString(key)

/** The entry under [key] as text, [default] when it is absent or null. */
fun Map<String, Any?>.stringOrDefault(key: String, default: String): String = getString(key) ?: default

/** The entry under [key] as a number (numbers, or text that reads as one), null otherwise. */
fun Map<String, Any?>.doubleValue(key: String): Double? = when (val value = this[key]) {
    is Number -> value.toDouble()
    is String -> value.toDoubleOrNull()
    else -> null
}

fun Map<String, Any?>.optDouble(key: String): Double? = doubleValue(key)
