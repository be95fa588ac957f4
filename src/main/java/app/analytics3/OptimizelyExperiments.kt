/*
 * Serves feature flags, variables and event tracking from an Optimizely client, keyed by the
 * current user id or a fallback id. clearAll is what builds and initialises the manager from the
 * market config SDK key. Until then, lookups return null, hasKey returns true and events are
 * dropped.
 */
package app.analytics3

import android.app.Application
import app.store.MarketConfigStore
import app.store.UserStore
import com.optimizely.ab.OptimizelyUserContext
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.config.parser.JsonParseException
import java.util.concurrent.TimeUnit
import app.helpers.normalizeId
import storage.KeyValueStore

class OptimizelyExperiments(
    private val context: Application,
    private val marketConfigManager: MarketConfigStore,
    private val userManager: UserStore
) : KeyValueStore {
    private var optimizelyManager: OptimizelyManager? = null
    private var fallbackId: String = ""

    override fun clearAll() {
        marketConfigManager.get()?.optimizelyAndroidApiKey?.let {
            // With no SDK key in market config, the manager is left as it was. Events are
            // dispatched every 60 seconds, and the datafile is downloaded every 15 minutes.
            optimizelyManager = OptimizelyManager.builder()
                .withEventDispatchInterval(
                    60,
                    TimeUnit.SECONDS
                )
                .withDatafileDownloadInterval(
                    15, TimeUnit.MINUTES
                )
                .withSDKKey(it).build(context)

            // Initialises asynchronously with no bundled datafile and an empty callback, so
            // decisions may be unavailable right after this returns.
            optimizelyManager?.initialize(
                context, null, { _ -> }
            )
        }
    }

    override fun <T> getValue2(featureFlag: String, key: String, type: Class<T>): T? {
        // Variables are read only from an enabled flag; a JSON parse failure returns null.
        val flag = createUserContext()?.decide(featureFlag)
        return if (flag?.enabled == true) {
            try {
                flag.variables.getValue(key, type)
            } catch (e: JsonParseException) {
                e.printStackTrace()
                null
            }
        } else null
    }

    override fun getString(featureFlag: String): String? {
        val flag = createUserContext()?.decide(featureFlag)
        // Each call runs decide twice, once here and once inside hasKey.
        return if (hasKey(featureFlag))
            if (flag != null) flag.variationKey
            else null
        else null
    }

    override fun hasKey(featureFlag: String): Boolean {
        val flag = createUserContext()?.decide(featureFlag)
        // Only the "off" variation returns false; a null decision, including no manager, returns
        // true.
        return flag?.variationKey != "off"
    }

    override fun trackEvent(eventName: String, eventTags: Map<String, Any>?, customParams: Map<String, Any>?) {
        val client = optimizelyManager?.optimizely
        // The custom attributes are attached only to this event's user context; event tags are
        // passed only when non-empty.
        val userContext = client?.createUserContext(getUserId(), customParams.orEmpty())
            ?: createUserContext()
        if (!eventTags.isNullOrEmpty()) {
            userContext?.trackEvent(eventName, eventTags)
        } else {
            userContext?.trackEvent(eventName)
        }
    }

    fun getUserId() = userManager.getUser()?.id ?: fallbackId.normalizeId()

    fun createUserContext(): OptimizelyUserContext? =
        optimizelyManager?.optimizely?.createUserContext(getUserId())
}
