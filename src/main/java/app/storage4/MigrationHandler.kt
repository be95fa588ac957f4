/*
 * Copies one SDK instance's stored data into another instance's database, then lets optional
 * feature handlers migrate their own data. migrate builds a MigrationData from both instances and
 * data stores and copies five tables in a fixed order. Each row is read with the source
 * marshalling helper and inserted with the target one. Every table runs in its own
 * try/catch/finally, so a failure is logged, the next table still runs and the cursor is closed.
 * Afterwards each registered handler receives the same five arguments, with the trigger evaluator
 * notified last.
 */
package app.storage4

import android.content.Context
import android.database.Cursor
import attributecache.AttributeCacheContract
import batch.BatchDataContract
import cards.CardHandlerHolder
import com.moengage.core.internal.push.PushManager
import core.triggerevaluator.DatabaseMigrationLogMessage
import core.triggerevaluator.TriggerEvaluatorManager
import datastore.DataStore
import dimen.DimenUtils
import inbox2.InboxManager
import migration.MigrationData
import model.SdkInstance
import modules.ModuleManager
import query.QueryParams
import tracking.TrackingManager
import userattribute.UserAttributeContract

internal class MigrationHandler(
    val context: Context,
    val sdkInstance: SdkInstance
) {
    /**
     * Prefix for the log lines built in migrate; the migration log message classes also read it.
     */
    internal val tag: String = "Core_MigrationHandler"

    /**
     * Runs on the caller's thread, and its duration grows with the row count of all five tables.
     */
    fun migrate(
        context: Context,
        fromSdkInstance: SdkInstance,
        toSdkInstance: SdkInstance,
        fromDataStore: DataStore,
        toDataStore: DataStore
    ) {
        // Built once and shared by all five copies, so every table uses the same source and target
        // adapters and helpers.
        val migrationData = MigrationData(context, fromSdkInstance, toSdkInstance, fromDataStore, toDataStore)

        // Copies every row of each table from the source database into the target database
        var attributeCacheCursor: Cursor? = null
        try {
            migrationData.sdkInstance.logger.log(message = { "$tag migrateAttributeCache() : migrating attribute cache" })
            attributeCacheCursor = migrationData.sourceDbAdapter.query(
                "ATTRIBUTE_CACHE",
                QueryParams(AttributeCacheContract.PROJECTION, null)
            )
            // A null cursor, or an empty table where moveToFirst returns false, skips the loop and
            // leaves the target table untouched.
            if (attributeCacheCursor != null && attributeCacheCursor.moveToFirst()) {
                // A do/while is used because moveToFirst already placed the cursor on the first
                // row; a loop that called moveToNext first would drop that row.
                do {
                    val entity = migrationData.sourceMarshallingHelper.attributeCacheFromCursor(attributeCacheCursor)
                    migrationData.targetDbAdapter.insert(
                        "ATTRIBUTE_CACHE",
                        migrationData.targetMarshallingHelper.attributeCacheToContentValues(entity)
                    )
                } while (attributeCacheCursor.moveToNext())
            }
            migrationData.sdkInstance.logger.log(message = { "$tag migrateAttributeCache() : attribute cache migrated" })
        } catch (t: Throwable) {
            // A failure part-way leaves the rows inserted so far in the target; the error is
            // logged and migration moves on to the key value store.
            migrationData.sdkInstance.logger.log(1, t, message = { "$tag migrateAttributeCache() : " })
        } finally {
            migrationData.sdkInstance.logger.log(message = { "$tag migrateAttributeCache() : attribute cache migration finished" })
            // Closed even on failure; the ?. covers a query that threw before the cursor was
            // assigned.
            attributeCacheCursor?.close()
        }

        var keyValueCursor: Cursor? = null
        try {
            migrationData.sdkInstance.logger.log(message = { "$tag migrateKeyValueStore() : migrating key value store" })
            // Uses the same read, convert and insert loop as the attribute cache, with the key
            // value converters.
            keyValueCursor = migrationData.sourceDbAdapter.query(
                "KEY_VALUE_STORE",
                QueryParams(com.google.gson.internal.b_2.d, null)
            )
            if (keyValueCursor != null && keyValueCursor.moveToFirst()) {
                do {
                    val entity = migrationData.sourceMarshallingHelper.keyValueFromCursor(keyValueCursor)
                    migrationData.targetDbAdapter.insert(
                        "KEY_VALUE_STORE",
                        migrationData.targetMarshallingHelper.keyValueToContentValues(entity)
                    )
                } while (keyValueCursor.moveToNext())
            }
            migrationData.sdkInstance.logger.log(message = { "$tag migrateKeyValueStore() : key value store migrated" })
        } catch (t: Throwable) {
            migrationData.sdkInstance.logger.log(1, t, message = { "$tag migrateKeyValueStore() : " })
        } finally {
            keyValueCursor?.close()
        }

        var dataPointCursor: Cursor? = null
        try {
            migrationData.sdkInstance.logger.log(message = { "$tag migrateDataPoints() : migrating data points" })
            // Still runs if the key value copy failed, because each table has its own try block.
            dataPointCursor = migrationData.sourceDbAdapter.query(
                "DATAPOINTS",
                QueryParams(DimenUtils.DATAPOINTS_PROJECTION, null)
            )
            if (dataPointCursor != null && dataPointCursor.moveToFirst()) {
                do {
                    val entity = migrationData.sourceMarshallingHelper.dataPointFromCursor(dataPointCursor)
                    migrationData.targetDbAdapter.insert(
                        "DATAPOINTS",
                        migrationData.targetMarshallingHelper.dataPointToContentValues(entity)
                    )
                } while (dataPointCursor.moveToNext())
            }
            migrationData.sdkInstance.logger.log(message = { "$tag migrateDataPoints() : data points migrated" })
        } catch (t: Throwable) {
            migrationData.sdkInstance.logger.log(1, t, message = { "$tag migrateDataPoints() : " })
        } finally {
            dataPointCursor?.close()
        }

        var batchDataCursor: Cursor? = null
        try {
            migrationData.sdkInstance.logger.log(message = { "$tag migrateBatchData() : migrating batch data" })
            // Batch data is copied fourth with the batch converters and the same handling for
            // null, empty and failing reads.
            batchDataCursor = migrationData.sourceDbAdapter.query(
                "BATCH_DATA",
                QueryParams(BatchDataContract.PROJECTION, null)
            )
            if (batchDataCursor != null && batchDataCursor.moveToFirst()) {
                do {
                    val entity = migrationData.sourceMarshallingHelper.batchDataFromCursor(batchDataCursor)
                    migrationData.targetDbAdapter.insert(
                        "BATCH_DATA",
                        migrationData.targetMarshallingHelper.batchDataToContentValues(entity)
                    )
                } while (batchDataCursor.moveToNext())
            }
            migrationData.sdkInstance.logger.log(message = { "$tag migrateBatchData() : batch data migrated" })
        } catch (t: Throwable) {
            migrationData.sdkInstance.logger.log(1, t, message = { "$tag migrateBatchData() : " })
        } finally {
            batchDataCursor?.close()
        }

        var userAttributeCursor: Cursor? = null
        try {
            migrationData.sdkInstance.logger.log(message = { "$tag migrateUserAttributes() : migrating user attributes" })
            // User attributes are the last table copied, before any handler is notified.
            userAttributeCursor = migrationData.sourceDbAdapter.query(
                "USERATTRIBUTES",
                QueryParams(UserAttributeContract.PROJECTION, null)
            )
            if (userAttributeCursor != null && userAttributeCursor.moveToFirst()) {
                do {
                    val entity = migrationData.sourceMarshallingHelper.userAttributeFromCursor(userAttributeCursor)
                    migrationData.targetDbAdapter.insert(
                        "USERATTRIBUTES",
                        migrationData.targetMarshallingHelper.userAttributeToContentValues(entity)
                    )
                } while (userAttributeCursor.moveToNext())
            }
            migrationData.sdkInstance.logger.log(message = { "$tag migrateUserAttributes() : user attributes migrated" })
        } catch (t: Throwable) {
            migrationData.sdkInstance.logger.log(1, t, message = { "$tag migrateUserAttributes() : " })
        } finally {
            userAttributeCursor?.close()
        }

        // Each feature handler is optional; when its holder is null, that step is skipped without
        // logging.
        CardHandlerHolder.cardHandler
            ?.onDatabaseMigration(context, fromSdkInstance, toSdkInstance, fromDataStore, toDataStore)

        ModuleManager.handler
            ?.onDatabaseMigration(context, fromSdkInstance, toSdkInstance, fromDataStore, toDataStore)

        InboxManager.handler
            ?.onDatabaseMigration(context, fromSdkInstance, toSdkInstance, fromDataStore, toDataStore)

        PushManager.b
            ?.onDatabaseMigration(context, fromSdkInstance, toSdkInstance, fromDataStore, toDataStore)

        TrackingManager.handler
            ?.onDatabaseMigration(context, fromSdkInstance, toSdkInstance, fromDataStore, toDataStore)

        // Logged through the target instance's logger, while the table steps log through
        // migrationData's logger.
        toSdkInstance.logger.log(message = DatabaseMigrationLogMessage)
        // Runs last, after every table copy and every other handler.
        TriggerEvaluatorManager.handler
            ?.onDatabaseMigration(context, fromSdkInstance, toSdkInstance, fromDataStore, toDataStore)
    }

}
