// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The calls the app makes on an SDK instance; each keeps what it is given on the instance, in
// memory (events, user attributes through its attribute handler, logouts), and nothing is sent
// anywhere.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.userattributes.UserAttributeHandler
import com.moengage.core.model.AppStatus

class CoreController(val sdkInstance: SdkInstance) {

    /** The prefix of this controller's log messages. */
    val tag: String = "Core_CoreController"

    /** Sets the instance's user (unique id and attributes). */
    val attributeHandler: UserAttributeHandler = UserAttributeHandler(sdkInstance)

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

    /** Keeps the event, with its attributes, on the instance. */
    fun trackEvent(context: Context, eventName: String, properties: Properties) {
        sdkInstance.trackedEvents.add(SdkInstance.TrackedEvent(eventName, properties))
    }

    /** Sets one user attribute on the instance. */
    fun saveUserAttribute(context: Context, attribute: Attribute) {
        attributeHandler.setUserAttribute(context, attribute)
    }

    /** Forgets the user: its unique id and attributes; the logout is counted. */
    fun logoutUser(context: Context, isForcedLogout: Boolean) {
        sdkInstance.uniqueId = null
        sdkInstance.userAttributes.clear()
        sdkInstance.logoutCount++
    }
}
