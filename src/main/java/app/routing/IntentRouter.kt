package app.routing

import android.app.Activity
import android.content.Intent

import navigation.RouteCallback

/**
 * Interface defining the contract for intent routing mechanisms
 */
interface IntentRouter {
    /**
     * Routes the provided intent from the given activity
     */
    fun route(
        context: Activity,
        intent: Intent,
        callback: RouteCallback?
    )
}
