package app.config4

import android.content.SharedPreferences
import java.util.UUID

/**
 * This install's local settings, kept in the app's preferences: whether it is a fresh install
 * (until cleared) and the install's own id, which requests carry as their trace id.
 */
class LocalConfigPrefs(private val prefs: SharedPreferences) : LocalConfigStore {
    override fun isEnabled(): Boolean? = prefs.getBoolean(KEY_FRESH_INSTALL, true)

    override fun clear() {
        prefs.edit().putBoolean(KEY_FRESH_INSTALL, false).apply()
    }

    override fun getValue(): String =
        prefs.getString(KEY_INSTALL_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_INSTALL_ID, it).apply() }

    private companion object {
        const val KEY_FRESH_INSTALL = "fresh_install"
        const val KEY_INSTALL_ID = "install_id"
    }
}
