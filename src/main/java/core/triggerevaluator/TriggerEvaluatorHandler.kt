/*
 * Defines the trigger evaluator contract: an Evaluator that also migrates data from a previous SDK
 * instance and data store to the current ones.
 */
package core.triggerevaluator

import android.content.Context
import app.evaluator.Evaluator
import storage.DataStore
import sdk.SdkInstance

internal interface TriggerEvaluatorHandler : Evaluator {

    fun onDatabaseMigration(
        context: Context,
        previousVersionInstance: SdkInstance,
        currentVersionInstance: SdkInstance,
        previousStore: DataStore,
        currentStore: DataStore
    )
}
