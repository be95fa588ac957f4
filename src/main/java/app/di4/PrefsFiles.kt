package app.di4

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * The preference files behind the stores, encrypted or plain, that the preference definitions
 * create.
 */
object PrefsModule {
    // Encrypted preferences file protected by an AES256-GCM master key.
    fun createEncryptedPrefs(context: Context, name: String): SharedPreferences {
        // Built on each call with the builder's default Keystore alias. Every file created here
        // therefore shares one master key, which is generated on first use and reused after that.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Preference names are encrypted deterministically with AES256-SIV, so the same name always
        // maps to the same stored key and lookups work. Values use AES256-GCM. Changing either scheme
        // leaves entries already written unreadable.
        return EncryptedSharedPreferences.create(
            context,
            name,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * MODE_PRIVATE limits the file to this app. Android also caches the instance per name within a
     * process, so repeated calls with the same name return the same object.
     */
    fun createPlainPrefs(context: Context, name: String?): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
