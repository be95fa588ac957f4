/*
 * Backs PreferenceStore with Android SharedPreferences and tolerates a null preferences object:
 * reads then fall back to their default, zero, an empty set or null, and writes do nothing. Every
 * write opens its own editor and finishes with apply, so the change is visible in memory at once
 * while saving to disk happens asynchronously.
 */
package prefs.store

import android.content.SharedPreferences

/**
 * Default implementation of PreferenceStore to interact with shared preference
 */
internal class SharedPreferencesStore(
    private val prefs: SharedPreferences?
) : PreferenceStore {

    /**
     * A missing key and absent preferences both read as 0, so a stored 0 cannot be told apart from
     * no value.
     */
    override fun getLong(key: String?): Long {
        return prefs?.getLong(key, 0L) ?: 0L
    }

    override fun getSentActivityList(): Set<String> {
        return prefs?.getStringSet("sent_activity_list", setOf()) ?: setOf()
    }

    override fun setSentActivityList(ids: Set<String>?) {
        // Passing a null set removes the stored list, because the editor treats a null string set
        // as a removal.
        prefs?.edit()?.putStringSet("sent_activity_list", ids)?.apply()
    }

    override fun remove(key: String?) {
        prefs?.edit()?.remove(key)?.apply()
    }

    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return prefs?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return prefs?.getInt(key, defaultValue) ?: defaultValue
    }

    /**
     * Unlike the other getters, a null preferences object yields null here rather than the given
     * default.
     */
    override fun getString(key: String?, defaultValue: String?): String? {
        return prefs?.getString(key, defaultValue)
    }

    override fun putBoolean(key: String?, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    override fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    override fun putLong(key: String?, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    override fun putString(key: String?, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
