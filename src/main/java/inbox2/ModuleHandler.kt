/*
 * Declares what an inbox module offers the core: clearing its data for an SDK instance, and
 * migrating from an old instance and data store to the current ones.
 */
package inbox2

import android.content.Context
import app.evaluator.BaseModuleHandler
import app.sdk.SdkInstance
import app.storage.DataStore

interface InboxHandler : BaseModuleHandler {

    fun clearData(context: Context, instance: SdkInstance)

    fun onDatabaseMigration(
        context: Context,
        currentSdkInstance: SdkInstance,
        oldSdkInstance: SdkInstance,
        currentDatastore: DataStore,
        oldDatastore: DataStore
    )
}
