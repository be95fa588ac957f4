package app.evaluator

import kotlin.jvm.internal.Lambda

/**
 * Log message when registering the observer for the activity lifecycle
 */
class ActivityLifecycleRegisteringLog(val owner: CoreController) : Lambda<Any>(0), () -> Any {
    /**
     * Message tags the point where activity lifecycle registration begins.
     */
    override fun invoke(): Any {
        return "${owner.tag} registerActivityLifecycle() : Registering observer."
    }
}
