/*
 * When invoked, supplies trackAppStatus() log text prefixed with the controller's tag.
 */
package app.evaluator

import kotlin.jvm.internal.Lambda

/**
 * Log message for trackAppStatus()
 */
class TrackAppStatusLog(val owner: CoreController) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "${owner.tag} trackAppStatus() : "
    }
}
