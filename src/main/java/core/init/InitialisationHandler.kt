/*
 * Reconciles stored SDK data with the storage encryption setting. When encryption is off, the
 * encrypted shared preferences and database are wiped. When it is on, the plain database is
 * migrated into the encrypted one and the plain file is deleted. The plain preferences are then
 * copied into the encrypted preference store and cleared. Each stage catches every Throwable and
 * logs it at level 1, so neither method throws, and a failed stage does not stop later stages.
 * After the encryption migration, the cached core instance for the app id is dropped under a lock
 * on the provider class.
 */
package core.init

import android.content.Context
import android.content.SharedPreferences
import app.config.StorageEncryptionConfig
import app.config.StorageSecurityConfig
import app.data.DataStore
import app.preference.PreferenceProvider
import app.sdk.SdkInstance
import app.storage4.ClearStorageCompleteMessage
import app.storage4.ClearStorageErrorMessage
import app.storage4.ClearStorageStartMessage
import app.storage4.CoreInstanceProvider
import app.storage4.DatabaseMigrationCompletedLog
import app.storage4.DatabaseMigrationLog
import app.storage4.DatabaseMigrationStartLog
import app.storage4.MigrationHandler
import app.storage4.SharedPreferenceMigrationCompletedLog
import app.storage4.SharedPreferenceMigrationLog
import app.storage4.SharedPreferenceMigrationStartLog
import app.storage4.clearEncryptedSharedPreferences2
import app.storage4.deleteEncryptedDatabase
import app.storage4.getDatabaseName
import app.storage4.getPreferenceName
import app.storage4.getSharedPreferences2

internal class InitialisationHandler {

    val lock = Any()

    /**
     * Wipes encrypted storage; the with receiver routes every log call here to sdkInstance.logger.
     */
    fun onStorageEncryptionDisabled2(context : Context, sdkInstance : SdkInstance) : Unit = with(sdkInstance.logger){
        log {
            "Core_InitialisationHandler onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the encrypted data"
        }
        try {
            log(
                message = ClearStorageStartMessage
            )
            // Preferences are cleared before the database; if this throws, the database is left in
            // place and only the error is logged.
            clearEncryptedSharedPreferences2(
                context = context, sdkInstance = sdkInstance
            )
            deleteEncryptedDatabase(
                context = context, sdkInstance = sdkInstance
            )
            log(
                message = ClearStorageCompleteMessage
            )
        } catch (th : Throwable) {
            log(
                logLevel = 1,
                throwable = th,
                message = ClearStorageErrorMessage
            )
        }
    }

    /**
     * Moves plain stored data into encrypted storage: the database first, then preferences, each
     * in its own try so a database failure does not stop the preference copy.
     */
    fun onStorageEncryptionEnabled2(context : Context, sdkInstance : SdkInstance) : Unit = with(sdkInstance.logger){
        log {
            "Core_InitialisationHandler onStorageEncryptionEnabled() : Storage Encryption is enabled, will encrypt stored data"
        }
        val migrationHandler = MigrationHandler(
            context = context, sdkInstance = sdkInstance
        )
        try {
            log(
                message = DatabaseMigrationStartLog(
                    handler = migrationHandler
                )
            )
            // Copies the app id but forces encryption off, so a DataStore built on it opens the
            // unencrypted storage; feature flags come from the current init config.
            val initConfig = CaltaDexPresenter(
                appId = sdkInstance.config.appId
            ).apply {
                storageSecurityConfig = StorageSecurityConfig(
                    storageEncryptionConfig = StorageEncryptionConfig(
                        isEnabled = false
                    )
                )
                setup(
                    featureFlags = sdkInstance.initConfig.featureFlags
                )
            }
            // Shares config and instance metadata with the original, so only the encryption
            // setting differs between the two stores.
            val decryptInstance = SdkInstance(
                config = sdkInstance.config,
                initConfig = initConfig,
                instanceMeta = sdkInstance.instanceInfo
            )
            val dataStore = DataStore(
                context = context, sdkInstance = decryptInstance
            )
            val encryptedDataStore = DataStore(
                context = context, sdkInstance = sdkInstance
            )
            try {
                migrationHandler.migrate(
                    context = context,
                    decryptedSdkInstance = decryptInstance,
                    encryptedSdkInstance = sdkInstance,
                    decryptedDataStore = dataStore,
                    encryptedDataStore = encryptedDataStore
                )
            } finally {
                // Both databases are closed whether migrate returns or throws, before the plain
                // file is deleted below.
                dataStore.dbHelper.helper.writableDatabase.close()
                encryptedDataStore.dbHelper.helper.writableDatabase.close()
            }
            // Reached only when migrate returned normally; the name comes from
            // decryptInstance.config, which is the same config object as sdkInstance's.
            context.deleteDatabase(
                getDatabaseName(
                    sdkConfig = decryptInstance.config
                )
            )
            log(
                message = DatabaseMigrationCompletedLog(
                    handler = migrationHandler
                )
            )
        } catch (th : Throwable) {
            migrationHandler.sdkInstance.logger.log(
                logLevel = 1,
                throwable = th,
                message = DatabaseMigrationLog(
                    handler = migrationHandler
                )
            )
        }
        try {
            migrationHandler.sdkInstance.logger.log(
                message = SharedPreferenceMigrationStartLog(
                    handler = migrationHandler
                )
            )
            val sourcePrefs = getSharedPreferences2(
                context = migrationHandler.context, name = getPreferenceName(
                    sdkConfig = migrationHandler.sdkInstance.config
                )
            )
            val targetPref : SharedPreferences? = PreferenceProvider.getPreferences(
                context = migrationHandler.context,
                sdkConfig = migrationHandler.sdkInstance.config
            )
            // With no target store nothing is copied, the source is kept and no completion is
            // logged.
            if(targetPref != null){
                val editor = targetPref.edit()
                // Entries are copied by runtime type, and values of any other type are skipped;
                // for example a String entry goes through putString and an Int through putInt.
                sourcePrefs.all.forEach { (key, value) ->
                    when(value){
                        is String -> editor.putString(key, value)
                        is Set<*> -> {
                            // Read back as a string set so the editor gets a Set<String>; an empty
                            // or missing set is not copied.
                            val set = sourcePrefs.getStringSet(
                                key, emptySet()
                            )
                            if(!set.isNullOrEmpty()) editor.putStringSet(key, set)
                        }
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                    }
                }
                // The target is committed before the source is cleared, so clearing happens only
                // after the copy's synchronous commit has run.
                editor.commit()
                sourcePrefs.edit().clear().commit()
                migrationHandler.sdkInstance.logger.log(
                    message = SharedPreferenceMigrationCompletedLog(
                        handler = migrationHandler
                    )
                )
            }
        } catch (th : Throwable) {
            migrationHandler.sdkInstance.logger.log(
                logLevel = 1,
                throwable = th,
                message = SharedPreferenceMigrationLog(
                    handler = migrationHandler
                )
            )
        }
        // Drop the cached instance data kept for this app id
        synchronized(CoreInstanceProvider::class.java) {
            // Runs whatever the migration outcomes, since both earlier blocks catch every
            // Throwable.
            CoreInstanceProvider.instanceCache.remove(migrationHandler.sdkInstance.config.appId)
        }
    }
}
