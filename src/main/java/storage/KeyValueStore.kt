package storage

/**
 * getValue takes its default as a String, whatever type T it returns.
 */
interface KeyValueStore {

    fun getString(key: String): String?

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, defaultValue: String?, clazz: Class<T>): T {
        // The stored text, or the default, read as the asked type (text for any other type).
        val text = getString(key) ?: defaultValue
        val value: Any? = when (clazz) {
            java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> text?.toBooleanStrictOrNull()
            java.lang.Integer::class.java, java.lang.Integer.TYPE -> text?.toIntOrNull()
            java.lang.Long::class.java, java.lang.Long.TYPE -> text?.toLongOrNull()
            java.lang.Double::class.java, java.lang.Double.TYPE -> text?.toDoubleOrNull()
            else -> text
        }
        return value as T
    }

    /**
     * The variable [token] of the flag [keyName] as [output], or null when the flag is off or has
     * no such value.
     */
    fun <T> getValue2(keyName: String, token: String, output: Class<T>): T?

    fun hasKey(key: String): Boolean

    fun clearAll()

    fun trackEvent(eventType: String, properties: Map<String, Any>?, attributes: Map<String, Any>?)

}
