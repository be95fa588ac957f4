/*
 * Defines a typed key-value preference contract plus a dedicated set of sent activity ids. Most
 * keys may be null, and most getters take a default that is returned when the key is absent.
 */
package prefs.store

internal interface PreferenceStore {
    fun getSentActivityList(): Set<String>
    fun getLong(key: String?): Long
    fun setSentActivityList(ids: Set<String>?)
    fun remove(key: String?)
    fun getBoolean(
        key: String?,
        defaultValue: Boolean
    ): Boolean

    fun getInt(key: String, defaultValue: Int): Int
    fun getString(
        key: String?,
        defaultValue: String?
    ): String?

    fun putBoolean(key: String?, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String?, value: Long)
    fun putString(key: String?, value: String)
}
