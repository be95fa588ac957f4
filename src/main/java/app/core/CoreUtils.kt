/*
 * Gives app code a few shared entry points: posting an intent and its callback to the main-thread
 * handler, finding and invoking classes and methods by reflection, and an SDK start-up routine.
 * The three reflection helpers follow one policy. They return null at once while FensaTixTracker
 * tracks this object. They turn the expected reflection exceptions into null, and report any other
 * Throwable to FensaTixTracker before returning null. A caller chains findClass, then findMethod,
 * then invokeMethod, checking each result for null. initializeSdk records the push opt-in state
 * and the last sync time, then may trigger a sync.
 */
package app.core

import android.content.Context
import android.content.Intent
import app.callbacks.ActionCallback
import app.evaluator.InstanceRegistry
import app.evaluator.SdkInstanceStore
import app.helpers.AppHelpers
import fensatix.FensaTixTracker
import app.logs.InitializeSdkLog
import app.logs.PushOptedInLog
import app.logs.SyncTriggerLog
import app.runnable.ActionRunnable
import app.sdk.AttributeType
import app.sdk.SdkInstance
import app.sdk.UserAttribute
import app.utils.isNotificationEnabled
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import sync.ReactorCartService
import sync.SyncEventType

object CoreUtils {

    /**
     * Returns at once; the ActionRunnable holding the callback and intent runs later on the main
     * thread's handler, so the callback never runs inside this call.
     */
    fun postIntent(intent: Intent, callback: ActionCallback) {
        AppHelpers.getDependencyContainer().threadComponent.mainThread.handler
            .post(ActionRunnable(callback, intent))
    }

    fun <T : Any> invokeMethod(classHandle: Class<T>, methodHandle: Method, instance: Any?, vararg args: Any?): Any? {
        // While this class is tracked by FensaTixTracker, every call returns null without
        // invoking anything.
        if (FensaTixTracker.isTracked(this::class.java)) return null
        try {
            return try {
                // A null instance goes through as null, as static methods need; an instance of the
                // wrong type makes cast throw ClassCastException, which the outer catch reports.
                methodHandle.invoke(instance?.let { classHandle.cast(it) }, *args)
            } catch (reflectException: IllegalAccessException) {
                null
            } catch (reflectException: InvocationTargetException) {
                // An exception thrown by the invoked method itself arrives here wrapped, and gives
                // null without being reported.
                null
            }
        } catch (throwable: Throwable) {
            FensaTixTracker.reportThrowable(throwable, this::class.java)
            return null
        }
    }

    fun findClass(canonicalName: String): Class<*>? {
        if (FensaTixTracker.isTracked(this::class.java)) return null
        return try {
            // Class.forName also initializes the class, so an error from a static initializer
            // reaches the generic catch and is reported, while an absent class returns null
            // quietly.
            Class.forName(canonicalName)
        } catch (e: ClassNotFoundException) {
            null
        } catch (throwable:Throwable) {
            FensaTixTracker.reportThrowable(throwable, this::class.java)
            null
        }
    }

    fun findMethod(classDefinitionHandle: Class<*>, methodName: String, vararg arguments: Class<*>): Method? {
        if (FensaTixTracker.isTracked(this::class.java)) return null
        return try {
            try {
                // getMethod finds only public methods, inherited ones included, whose parameter
                // types match exactly; any other case gives null.
                classDefinitionHandle.getMethod(methodName, *arguments)
            } catch (reflectException: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            FensaTixTracker.reportThrowable(throwable, this::class.java)
            null
        }
    }


    fun initializeSdk(context: Context, instance: SdkInstance, retainToken: Boolean = false) {
    instance.logger.log(message = InitializeSdkLog(false, retainToken))
        val isPushOptedIn = context.isNotificationEnabled()
        instance.logger.log(message = PushOptedInLog(isPushOptedIn))

        // Stores whether notifications are enabled as a device attribute, so each call brings the
        // stored value in line with the system setting.
        InstanceRegistry.getCoreController(instance).attributeHandler
            .setAttribute(
                context,
                UserAttribute("moe_push_opted", isPushOptedIn, AttributeType.DEVICE),
                false
            )

        // Sets the last sync time to the current wall-clock milliseconds before any sync is
        // triggered.
        InstanceRegistry.getRemoteManager(context, instance)
            .storage.saveLastSyncTime(System.currentTimeMillis())

        if (retainToken) {
            instance.logger.log(message = SyncTriggerLog)
            // The sync uses the instance that SdkInstanceStore holds under the same appId, not the
            // argument; if none is stored, no sync runs.
            val sdkInstance = SdkInstanceStore.instance.getSdkInstance(instance.config.appId)
            sdkInstance?.let {
                ReactorCartService.trigger(
                    context,
                    it,
                    SyncEventType.SYNC_INTERACTION_DATA_METHOD_TRIGGERED
                )
            }
        }
    }

}
