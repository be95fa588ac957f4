/*
 * Hands out per-instance storage components and preference stores. getController caches one
 * ComponentBundle per instance id in a map guarded by the class lock. Each bundle is built from
 * getStorage, a DataStore and an ApiHandler tied to that DataStore. getStorage chooses encrypted
 * or plain shared preferences from the instance's remote encryption config. getEncryptedStorage is
 * also called directly by the key provider.
 */
package app.storage4

import android.content.Context
import app.config2.ComponentBundle
import datastore.DataStore
import encryption.EncryptedPreferenceProvider
import events.EventParams
import migration.ApiHandler
import model.SdkInstance
import prefs.store.PreferenceStore
import prefs.store.SharedPreferencesStore

internal object CoreInstanceProvider {

    /**
     * Keyed by instanceMeta.instanceId and read or written only inside blocks synchronized on the
     * class object; nothing here removes entries.
     */
    private val instances = LinkedHashMap<String, ComponentBundle>()

    var logHandler: EventParams? = null

    /**
     * Common store that always opens the same private preferences file, whatever SdkInstance is in
     * use.
     */
    fun getPreferenceStorage(context: Context): PreferenceStore = SharedPreferencesStore(
        context.getSharedPreferences("pref_moe_common", Context.MODE_PRIVATE)
    )

    fun getController(
        context: Context,
        sdkInstance: SdkInstance
    ): ComponentBundle {
        // Short locked lookup first; the block below checks again under the lock so only one
        // bundle is built per instance id.
        var instance = synchronized(CoreInstanceProvider::class.java) {
            instances[sdkInstance.instanceMeta.instanceId]
        }
        if (instance == null) {
            instance = synchronized(CoreInstanceProvider::class.java) {
                var cached = instances[sdkInstance.instanceMeta.instanceId]
                if (cached == null) {
                    // One DataStore is created and passed to both the bundle and the ApiHandler,
                    // so they share it.
                    val dataStore = DataStore(context, sdkInstance)
                    cached = ComponentBundle(
                        getStorage(context, sdkInstance),
                        dataStore,
                        ApiHandler(context, dataStore, sdkInstance)
                    )
                }
                // Also runs when the re-check found a bundle, in which case it rewrites the same
                // entry.
                instances[sdkInstance.instanceMeta.instanceId] = cached
                cached
            }
        }
        return instance
    }

    fun getEncryptedStorage(context: Context, sdkInstance: SdkInstance): PreferenceStore {
        return SharedPreferencesStore(
            EncryptedPreferenceProvider
                .getPreferences(context, sdkInstance.instanceMeta)
        )
    }

    fun getStorage(
        context: Context,
        sdkInstance: SdkInstance
    ): PreferenceStore {
        // Example: when isEncryptionEnabled is true, data goes to the encrypted provider's
        // preferences; when it is false, data goes to a plain file whose name StorageUtils derives
        // from instanceMeta.
        return if (sdkInstance.remoteConfig.encryptionConfig.storageConfig.isEncryptionEnabled) {
            getEncryptedStorage(context, sdkInstance)
        } else {
            SharedPreferencesStore(
                StorageUtils.getSharedPreferences(
                    context,
                    StorageUtils.getPreferenceName(sdkInstance.instanceMeta)
                )
            )
        }
    }

}
