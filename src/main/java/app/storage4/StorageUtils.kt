/*
 * Derives per-instance names for the database, the encrypted database and the preference file,
 * passes data through a gated b_2 call with AES_256_GCM, and deletes encrypted storage. Every name
 * rule keys off an l_2: when its b is true the bare base name is used, otherwise an underscore and
 * its a are appended. Both deletion methods catch every Throwable and hand it to sdkInstance.d.a
 * with 1, so callers never see a failure and get no report of what was deleted.
 */
package app.storage4

import app.config.q_2
import app.config.r_2
import ag.a_2
import android.content.Context
import android.content.SharedPreferences
import of.c_2
import security.b_2
import core.init.i_2
import xf.g_2
import yf.l_2
import yf.v_2

/**
 * This class is a collection of methods to work with the storage.
 */
internal object StorageUtils {
    /**
     * Example: with a set to "7" and b false the name is "MOEInteractions_Encrypted_7"; with b
     * true the suffix is dropped.
     */
    fun getEncryptedDatabaseName(instanceMeta: l_2): String {
        return if (instanceMeta.b) {
            "MOEInteractions_Encrypted"
        } else {
            "MOEInteractions_Encrypted_${instanceMeta.a}"
        }
    }

    fun getPreferenceName(instanceMeta: l_2): String {
        return if (instanceMeta.b) {
            "pref_moe"
        } else {
            "pref_moe_${instanceMeta.a}"
        }
    }

    fun getDatabaseName(instanceMeta: l_2): String {
        return if (instanceMeta.b) {
            "MOEInteractions"
        } else {
            "MOEInteractions_${instanceMeta.a}"
        }
    }

    /**
     * Decrypts the given data.
     */
    fun decryptData(context: Context, sdkInstance: v_2, data: String): String? {
        // When sdkInstance.b.k.a.a_5 is false the input comes back unchanged, with no key lookup.
        if (!sdkInstance.b.k.a.a_5) {
            return data
        }

        // The key text from e_2().a is encoded as UTF-8 bytes and passed with AES_256_GCM and the
        // input to b_2.b.
        val key = e_2().a(context, sdkInstance)
        b_2.b(a_2.AES_256_GCM, key.toByteArray(Charsets.UTF_8), data)
        // The crypto call hands back no usable result here.
        throw NullPointerException()
    }

    fun encryptData(context: Context, sdkInstance: v_2, data: String?): String? {
        // Same gate as decryptData; when it is false a null input is returned as null.
        if (!sdkInstance.b.k.a.a_5) {
            return data
        }

        val key = e_2().a(context, sdkInstance)
        b_2.a(a_2.AES_256_GCM, key.toByteArray(Charsets.UTF_8), data)
        // The crypto call hands back no usable result here.
        throw NullPointerException()
    }

    /**
     * Deletes the encrypted database.
     */
    fun deleteEncryptedDatabase(context: Context, sdkInstance: v_2) {
        try {
            sdkInstance.d.a { "Core_StorageUtils deleteEncryptedDatabase(): deleting encrypted storage" }

            // Config copy with storage encryption switched on
            val sdkConfig = i_2(sdkInstance.a.a)
            sdkConfig.k = r_2(q_2(true))
            val logger = g_2(sdkInstance.a.a, setOf(xf.e_2(sdkConfig.e)))
            c_2(logger)
            // The name comes from getEncryptedDatabaseName, so it follows the same suffix rule for
            // sdkInstance.a; the Boolean result of deleteDatabase is ignored.
            context.deleteDatabase(getEncryptedDatabaseName(sdkInstance.a))

            sdkInstance.d.a { "Core_StorageUtils deleteEncryptedDatabase(): completed" }
        } catch (e: Throwable) {
            sdkInstance.d.a(1, e) {
                "Core_StorageUtils deleteEncryptedDatabase(): "
            }
        }
    }

    /**
     * Clears the encrypted shared preferences.
     */
    fun clearEncryptedSharedPreferences(context: Context, sdkInstance: v_2) {
        try {
            sdkInstance.d.a { "Core_StorageUtils clearEncryptedSharedPreferences(): clearing shared preferences" }
            // Same suffix rule as the name getters, applied inline to a separate
            // "pref_moe_encrypted" base that none of them produce.
            val preferencesName = if (sdkInstance.a.b) {
                "pref_moe_encrypted"
            } else {
                "pref_moe_encrypted_${sdkInstance.a.a}"
            }

            sdkInstance.d.a { "Core_StorageUtils clearEncryptedSharedPreferences(): deleting shared preferences : $preferencesName" }
            // Deletes the whole preference file rather than clearing its keys; the Boolean result
            // is not checked.
            context.deleteSharedPreferences(preferencesName)
        } catch (e: Throwable) {
            sdkInstance.d.a(1, e) {
                "Core_StorageUtils clearEncryptedSharedPreferences(): "
            }
        }
    }

    /**
     * Gets shared preferences.
     */
    fun getSharedPreferences(context: Context, name: String): SharedPreferences {
        // MODE_PRIVATE limits the file to the calling app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
