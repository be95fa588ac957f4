/*
 * Reads and writes the notification push primer info through a delegated preference property under
 * one key. setPrimerInfo and get both go straight through the delegate, with no extra copy kept in
 * memory here.
 */
package app.storage

import android.content.SharedPreferences
import app.store.PrimerInfoStore
import com.talnenor.universal.domain.model.NotificationPushPrimerInfo
import data.prefs.PreferenceDelegate

class PushPrimerInfoCache(prefs: SharedPreferences): PrimerInfoStore {
    private var pushPrimerInfoPrefs: NotificationPushPrimerInfo? by PreferenceDelegate(
        "pref_notification_push_primer",
        PushPrimerInfoTypeToken().type,
        prefs
    )

    override fun setPrimerInfo(notificationPushPrimerInfo: NotificationPushPrimerInfo?) {
        pushPrimerInfoPrefs = notificationPushPrimerInfo
    }

    override fun get(): NotificationPushPrimerInfo? {
        return pushPrimerInfoPrefs
    }
}
