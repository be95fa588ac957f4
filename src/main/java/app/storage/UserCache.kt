/*
 * Stores the signed-in User under one preference key through PreferenceDelegate. isLoggedIn is
 * true exactly when a user is stored, so after clear this store reports the user as logged out.
 */
package app.storage

import android.content.SharedPreferences
import app.store.UserStore
import com.talnenor.universal.domain.model.User
import data.prefs.PreferenceDelegate

class UserCache(
    prefs: SharedPreferences
) : UserStore {

    private var userPrefs: User? by PreferenceDelegate(
        "pref_user",
        UserTypeToken().type,
        prefs
    )

    override fun clear() {
        userPrefs = null
    }

    override fun setUser(user: User) {
        userPrefs = user
    }

    override fun getUser(): User? {
        return userPrefs
    }

    override fun isLoggedIn(): Boolean = getUser() != null
}
