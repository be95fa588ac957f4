// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// One initialised SDK instance: its config, logger and task queue, and what it has been told (app
// status, state syncs, tracked events, the user's unique id and attributes, logouts), kept in
// memory so it can be read back. It never calls out.
package com.moengage.core.internal.model

import android.app.Application
import com.moengage.core.Properties
import com.moengage.core.config.InitConfig
import com.moengage.core.internal.executor.TaskHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.model.AppStatus

class SdkInstance(val application: Application, val initConfig: InitConfig) {
    val logger: Logger = Logger(initConfig.log)
    val taskHandler: TaskHandler = TaskHandler()

    /** The last install/update status reported, null until one is. */
    @Volatile
    var appStatus: AppStatus? = null

    /** How many times the SDK state was re-synced (syncSdkState). */
    @Volatile
    var stateSyncCount: Int = 0

    /** How many times the config was synced (syncConfig). */
    @Volatile
    var configSyncCount: Int = 0

    /** One event the app tracked: its name and attributes. */
    class TrackedEvent(val name: String, val properties: Properties) {
        override fun toString(): String = "TrackedEvent(name=$name, properties=$properties)"
    }

    /** The events tracked on this instance, oldest first. */
    val trackedEvents: MutableList<TrackedEvent> = java.util.Collections.synchronizedList(ArrayList())

    /** The user's attributes by name; a logout clears them. */
    val userAttributes: MutableMap<String, Attribute> = java.util.concurrent.ConcurrentHashMap()

    /** The user's unique id, null until one is set and after a logout. */
    @Volatile
    var uniqueId: String? = null

    /** How many times the user was logged out. */
    @Volatile
    var logoutCount: Int = 0
}
