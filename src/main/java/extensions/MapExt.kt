package extensions

/**
 * The entry under [key] as text: null when it is absent or null, otherwise its string form.
 */
fun Map<String, Any?>.getString(key: String): String? = this[key]?.toString()
