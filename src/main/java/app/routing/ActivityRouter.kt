/*
 * Picks the dependency container's primary router when enabled, which is the default, or its
 * fallback router otherwise, and passes context, intent and callbacks through unchanged.
 */
package app.routing

import android.app.Activity
import android.content.Intent

import app.helpers.AppHelpers

import navigation.RouteCallback

class ActivityRouter(
    @JvmField val enabled: Boolean = true,
) : IntentRouter {
    override fun route(context: Activity, intent: Intent, callbacks: RouteCallback?) {
        (if (enabled) {
            AppHelpers.getDependencyContainer().getPrimaryRouter()
        } else {
            AppHelpers.getDependencyContainer().getFallbackRouter()
        }).route(context, intent, callbacks)
    }
}
