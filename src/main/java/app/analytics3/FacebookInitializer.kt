package app.analytics3

import app.config.Storage
import app.analytics.facebook.FacebookHelper
import com.facebook.LoggingBehavior

class FacebookInitializer(
    private val buildConfigProvider: Storage
) : FacebookHelper {
    override fun initialize() {
        buildConfigProvider.getBuildType()
        com.facebook.FacebookSdk.setIsDebugEnabled(false)
        // Adds APP_EVENTS to the SDK's shared set under its lock. If GRAPH_API_DEBUG_INFO is
        // present, the SDK adds GRAPH_API_DEBUG_WARNING with it.
        com.facebook.FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }
}
