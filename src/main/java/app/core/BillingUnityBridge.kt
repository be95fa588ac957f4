/*
 * Connects billing state to an external player class and to purchase logging. sendMessage forwards
 * strings through a class loaded by reflection. startPurchaseLogging sends a request or a purchase
 * query through a connected billing wrapper. logAndClearPurchases hands the wrapper's shared
 * purchase and product maps to the logging manager, then empties the purchase map. Most entry
 * points first check FensaTixTracker.isCrashing and pass any Throwable to handleThrowable, so
 * errors are absorbed instead of thrown.
 */
package app.core

import android.content.Context
import android.os.Bundle
import billing.PurchaseHistoryCallback
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.internal.n_2
import completion.CancellableState
import completion.FailedState
import fensatix.FensaTixTracker
import org.json.JSONObject
import requests.RequestRunnable
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap

object BillingUnityBridge : n_2 {

    /**
     * Nothing in this object assigns it, so it stays null unless set from outside.
     */
    @JvmField
    var activeInstance: BillingUnityBridge? = null

    /**
     * sendMessage loads this the first time it is used, then reuses it.
     */
    lateinit var unityPlayer: Class<*>

    @JvmStatic
    fun requireKey(bundle: Bundle, key: String?) {
        // Only the key's presence is checked, so a key mapped to null still passes.
        if (!bundle.containsKey(key)) {
            throw IllegalArgumentException("Bundle must contain $key")
        }
    }

    /**
     * Turns a completion state back into a result, unwrapping failed states.
     */
    @JvmStatic
    fun toResult(state: Any?): Result<Any?> =
        if (state is FailedState) Result.failure(state.cause) else Result.success(state)

    /**
     * Sends a message to the Unity plugin through UnityPlayer.UnitySendMessage via reflection.
     */
    @JvmStatic
    fun sendMessage(methodName: String?, message: String?) {
        try {
            // If Class.forName fails, the property stays uninitialized and the next call tries
            // again.
            if (!this::unityPlayer.isInitialized) {
                unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
            }
            val method = unityPlayer.getMethod(
                "UnitySendMessage", String::class.java, String::class.java, String::class.java)
            // Any failure, such as a missing class or method, is only logged, so callers get no
            // signal.
            method.invoke(unityPlayer, "UnityFacebookSDKPlugin", methodName, message)
        } catch (e: Exception) {
            InstrumentInjector.log_e("ra.d", "Failed to send message to Unity", e)
        }
    }

    /**
     * Starts logging purchases when the billing client library is available and connected.
     */
    @JvmStatic
    fun startPurchaseLogging(context: Context?) {
        if (FensaTixTracker.isCrashing(BillingUnityBridge::class.java)) {
            return
        }
        try {
            // Returns quietly when the billing client's Purchase class is missing from the
            // classpath.
            if (ReflectionUtils.getClass("com.android.billingclient.api.Purchase") == null) {
                return
            }
            val billingClientWrapper = BillingClientWrapper.getOrCreateInstance(context) ?: return
            // Does nothing until the wrapper reports a connected service; there is no wait or
            // retry.
            if (BillingClientWrapper.isServiceConnected.get()) {
                // When enabled, a request carrying PurchaseHistoryCallback is run; otherwise only
                // queryPurchases runs.
                if (PurchaseLoggingManager.isEnabled()) {
                    val callback = PurchaseHistoryCallback
                    if (!FensaTixTracker.isCrashing(billingClientWrapper)) {
                        try {
                            billingClientWrapper.executeRequest(
                                RequestRunnable(billingClientWrapper, callback, 13))
                        } catch (e: Throwable) {
                            FensaTixTracker.handleThrowable(e, billingClientWrapper)
                        }
                    }
                } else {
                    billingClientWrapper.queryPurchases()
                }
            }
        } catch (e: Throwable) {
            FensaTixTracker.handleThrowable(e, BillingUnityBridge::class.java)
        }
    }

    /**
     * Turns a result into a completion state, attaching the cancellation handler on success.
     */
    @JvmStatic
    fun toState(result: Result<Any?>, onCancellation: ((Throwable) -> Unit)?): Any? =
        result.fold(
            onSuccess = { if (onCancellation != null) CancellableState(it, onCancellation) else it },
            onFailure = { FailedState(it) }
        )

    fun logAndClearPurchases() {
        if (FensaTixTracker.isCrashing(this)) {
            return
        }
        try {
            val purchaseDetailsMap: MutableMap<String, JSONObject> = BillingClientWrapper.purchaseDetailsMap
            var productDetailsMap: ConcurrentHashMap<String, JSONObject>? = null
            if (!FensaTixTracker.isCrashing(BillingClientWrapper::class.java)) {
                try {
                    // If reading the product map fails, purchases are still logged, with a null
                    // product map.
                    productDetailsMap = BillingClientWrapper.productDetailsMap
                } catch (e: Throwable) {
                    FensaTixTracker.handleThrowable(e, BillingClientWrapper::class.java)
                }
            }
            PurchaseLoggingManager.logPurchases(purchaseDetailsMap, productDetailsMap)
            // The map is cleared only after logging, so if logPurchases throws, the clear is
            // skipped and the purchases stay for the next call.
            BillingClientWrapper.purchaseDetailsMap.clear()
        } catch (e: Throwable) {
            FensaTixTracker.handleThrowable(e, this)
        }
    }

    /**
     * Returns a new, empty TreeSet on every call.
     */
    override fun e(): Any = TreeSet<Any>()
}
