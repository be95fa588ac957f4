package app.evaluator

import kotlin.jvm.internal.Lambda

/**
 * Log message after the activity lifecycle observer is registered
 */
class ActivityLifecycleObserverRegisteredLog(val owner: CoreController) : Lambda<Any>(0), () -> Any {
    /**
     * Message tags the point after the activity lifecycle observer is registered.
     */
    override fun invoke(): Any {
        return "${owner.tag} registerActivityLifecycle() : Observer registered"
    }
}
