package db.migration

import android.content.Context

import storage.DataStore

import core.SdkInstance

/**
 * Holds the SDK instances, database adapters and migrators for the unencrypted and encrypted databases.
 */
internal class DatabaseMigrationHelper(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DataStore,
    private val encryptedDbAdapter: DataStore,
) {
    /**
     * Prefix for the migration log messages, which read it through helper.tag.
     */
    val tag: String = "PushBase_8.1.0_DatabaseMigrationHelper"
    /**
     * One migrator per database, each bound to its own SDK instance.
     */
    private val unencryptedMigrator = DatabaseMigrator(context, unencryptedSdkInstance)

    private val encryptedMigrator = DatabaseMigrator(context, encryptedSdkInstance)
}
