/*
 * Declares local config storage with a nullable enabled flag, a clear operation and a string
 * value.
 */
package app.config4

interface LocalConfigStore {
    fun isEnabled(): Boolean?
    fun clear()
    fun getValue(): String
}
