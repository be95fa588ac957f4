/*
 * Creates DebuggerViewModel for a ViewModelProvider, using a store taken from InstanceRegistry.
 * Any error while building it is logged, and control then falls through to the default factory
 * behaviour.
 */
package app.session

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import core.SdkInstance
import debugger.InstanceRegistry

class DebuggerViewModelFactory(
    private val instanceId: Int,
    private val sdkInstance: SdkInstance,
    private val context: Context,
) : ViewModelProvider.Factory {

    private val tag = "SDKDebugger_1.0.0_DebuggerViewModelFactory"

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            if (modelClass.isAssignableFrom(DebuggerViewModel::class.java)) {
                // The registry gets the application context, not the context passed in, which may
                // be an Activity.
                val storage = InstanceRegistry.getInstance(context.applicationContext, sdkInstance)
                @Suppress("UNCHECKED_CAST")
                return DebuggerViewModel(instanceId, sdkInstance, storage) as T
            }
        } catch (e: Throwable) {
            // Catching Throwable means a failure while getting the registry or building the model
            // never escapes here.
            sdkInstance.logger.log(1, e) { "${tag} create(): " }
        }
        // This runs for any other model class and after a caught failure, so the base Factory
        // decides what happens.
        return super.create(modelClass)
    }
}
