package storage

/**
 * getValue takes its default as a String, whatever type T it returns.
 */
interface KeyValueStore {

    fun getString(key: String): String?

    fun <T> getValue(key: String, defaultValue: String?, clazz: Class<T>): T

    fun hasKey(key: String): Boolean

    fun clearAll()

    fun trackEvent(eventType: String, properties: Map<String, Any>?, attributes: Map<String, Any>?)

}
