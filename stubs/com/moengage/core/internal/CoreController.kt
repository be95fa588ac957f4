// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The calls the app makes on an SDK instance; each keeps what it is given on the instance, in
// memory, and nothing is sent anywhere.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.AppStatus

class CoreController(val sdkInstance: SdkInstance) {

    /** Records a fresh install or an update of the app. */
    fun setAppStatus(context: Context, status: AppStatus) {
        sdkInstance.appStatus = status
    }

    /** Re-syncs the SDK state after initialisation (counted on the instance). */
    fun syncSdkState(context: Context) {
        sdkInstance.stateSyncCount++
    }

    /** Syncs the instance's config after initialisation (counted on the instance). */
    fun syncConfig(context: Context) {
        sdkInstance.configSyncCount++
    }
}
