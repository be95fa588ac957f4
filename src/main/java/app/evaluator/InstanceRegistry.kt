/*
 * Hands out one shared object of each per-instance component for each instance id. Every getter
 * reads its map without locking first. On a miss it takes that component's lock, checks the map
 * again, then creates and stores the object. getRemoteManager builds on getPushHandler, so calling
 * it can also create and cache a push handler.
 */
package app.evaluator

import session.SessionManager2
import analytics.EventTracker
import android.content.Context
import app.storage4.CoreInstanceProvider
import app.storage4.TaskManager
import app.utils.getAppContext
import push.PushHandler
import data.AttributeStore
import data.LocalDataManager
import local.LocalRepository
import remote.ApiManager
import remote.RemoteRepository
import sync.InAppManager
import core.AnalyticsController
import model.SdkInstance

// Lazily created per-instance components, cached by instance id and guarded by double-checked locking.
internal object InstanceRegistry {

    private val coreLock = Any()

    private val deviceLock = Any()

    /**
     * Cached analytics controllers. getAnalyticsController also uses this map as its lock, because
     * no separate lock object serves it.
     */
    private val analyticsInstances = mutableMapOf<String, AnalyticsController>()

    private val coreInstances = mutableMapOf<String, CoreController>()

    private val dbLock = Any()

    private val taskLock = Any()

    /**
     * Keyed by instance id, like every cache here. No entry is ever removed, so a cached object
     * lives as long as this registry does.
     */
    private val dbInstances = mutableMapOf<String, EventTracker>()

    private val taskInstances = mutableMapOf<String, DeviceHandler>()

    private val pushLock = Any()

    private val localLock = Any()

    private val pushInstances = mutableMapOf<String, PushHandler>()

    private val remoteLock = Any()

    private val localInstances = mutableMapOf<String, LocalDataManager>()

    private val remoteInstances = mutableMapOf<String, AttributeStore>()

    private val inAppLock = Any()

    private val sessionLock = Any()

    private val inAppInstances = mutableMapOf<String, InAppManager>()

    private val fallbackLock = Any()

    private val sessionInstances = mutableMapOf<String, SessionManager2>()

    private val deviceInstances = mutableMapOf<String, DeviceHandler>()

    /**
     * Filled by getTaskManager, which guards it with taskLock.
     */
    private val fallbackInstances = mutableMapOf<String, TaskManager>()

    /**
     * The first call for an id decides the object. It is built with that call's SdkInstance and
     * the getAppContext() of its context. Later calls with the same id get that object back even
     * if they pass a different SdkInstance or Context. E.g. two calls with id "a" create one
     * EventTracker, and a call with "b" creates a second one.
     */
    internal fun getStorageHandler(context: Context, sdkInstance: SdkInstance): EventTracker {
        return dbInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(dbLock) {
            // This second lookup inside the lock matters when two threads both missed the first
            // read. Without it, each would create its own object for the same id.
            dbInstances[sdkInstance.instanceMeta.instanceId] ?: EventTracker(context.getAppContext(), sdkInstance).also {
                dbInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    internal fun getPushHandler(context: Context, sdkInstance: SdkInstance): PushHandler {
        return pushInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(pushLock) {
            pushInstances[sdkInstance.instanceMeta.instanceId] ?: PushHandler(context.getAppContext(), sdkInstance).also {
                pushInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    internal fun getLocalDataManager(sdkInstance: SdkInstance): LocalDataManager {
        return localInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(localLock) {
            // LocalDataManager takes no arguments, so the SdkInstance only supplies the cache key
            // here, as it also does in getTaskManager.
            localInstances[sdkInstance.instanceMeta.instanceId] ?: run { LocalDataManager() }.also {
                localInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    internal fun getTaskManager(sdkInstance: SdkInstance): TaskManager {
        return fallbackInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(taskLock) {
            fallbackInstances[sdkInstance.instanceMeta.instanceId] ?: run { TaskManager() }.also {
                fallbackInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * CoreController gets the SdkInstance but no Context, so this getter needs none.
     */
    internal fun getCoreController(sdkInstance: SdkInstance): CoreController {
        return coreInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(coreLock) {
            coreInstances[sdkInstance.instanceMeta.instanceId] ?: run { CoreController(sdkInstance) }.also {
                coreInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    internal fun getDeviceHandler(context: Context, sdkInstance: SdkInstance): DeviceHandler {
        return deviceInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(deviceLock) {
            deviceInstances[sdkInstance.instanceMeta.instanceId] ?: run {
                DeviceHandler(context.getAppContext(), sdkInstance)
            }.also {
                deviceInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    internal fun getAnalyticsController(context: Context, sdkInstance: SdkInstance): AnalyticsController {
        // Locks on the map object itself rather than on a dedicated lock field.
        return analyticsInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(analyticsInstances) {
            analyticsInstances[sdkInstance.instanceMeta.instanceId] ?: run { AnalyticsController(context.getAppContext(), sdkInstance) }.also {
                analyticsInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    internal fun getInAppManager(sdkInstance: SdkInstance): InAppManager {
        return inAppInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(inAppLock) {
            inAppInstances[sdkInstance.instanceMeta.instanceId] ?: run { InAppManager(sdkInstance) }.also {
                inAppInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    internal fun getRemoteManager(context: Context, sdkInstance: SdkInstance): AttributeStore {
        // Resolved before locking and used for both the push handler and the local repository
        // below.
        val appContext = context.getAppContext()
        return remoteInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(remoteLock) {
            remoteInstances[sdkInstance.instanceMeta.instanceId] ?: run {
                // This is built while remoteLock is held, and getPushHandler then takes pushLock,
                // so the locks nest in the order remoteLock, then pushLock. Code that took them in
                // the opposite order could deadlock. The push handler comes from its own cache, so
                // this AttributeStore shares it with other callers of getPushHandler for the same
                // id.
                AttributeStore(
                    RemoteRepository(ApiManager(sdkInstance, getPushHandler(appContext, sdkInstance))),
                    LocalRepository(appContext, CoreInstanceProvider.getController(appContext, sdkInstance), sdkInstance),
                    sdkInstance
                )
            }.also {
                remoteInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    internal fun getSessionManager(context: Context, sdkInstance: SdkInstance): SessionManager2 {
        return sessionInstances[sdkInstance.instanceMeta.instanceId] ?: synchronized(sessionLock) {
            sessionInstances[sdkInstance.instanceMeta.instanceId] ?: run {
                SessionManager2(context.getAppContext(), sdkInstance)
            }.also {
                sessionInstances[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

}
