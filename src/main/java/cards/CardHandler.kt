package cards

import android.content.Context
import app.evaluator.Evaluator
import datastore.DataStore
import sdk.SdkInstance

/**
 * This is the class which exposes the methods for business logic of the Cards sdk
 */
interface CardHandler : Evaluator {

    /**
     * [initialiseModule] initialise the cards module.
     */
    fun initialiseModule(context: Context)

    /**
     * [sync] sync campaigns.
     */
    fun sync()

    /**
     * Call this function at the app open of the application lifecycle
     */
    fun onAppOpen(context: Context, sdkInstance: SdkInstance)

    /**
     * This function is responsible for logging out the user.
     */
    fun onLogout(context: Context, sdkInstance: SdkInstance)

    /**
     * This function is responsible for migrating historic data of an instance.
     * @param context: Application context
     * @param oldInstance: Old instance
     * @param newInstance: New instance
     * @param currentStore: Data store associated with old instance
     * @param newStore: Data store associated with new instance
     */
    fun onDatabaseMigration(
        context: Context,
        oldInstance: SdkInstance,
        newInstance: SdkInstance,
        currentStore: DataStore,
        newStore: DataStore
    )
    /**
     * This function clears the data of the given instance.
     */
    fun clearData(context: Context, sdkInstance: SdkInstance)
}
