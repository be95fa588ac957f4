package app.evaluator

import kotlin.jvm.internal.Lambda

/**
 * Log message for moving to the main thread to register the process lifecycle observer
 */
class ProcessLifecycleMainThreadLog(val owner: CoreController) : Lambda<Any>(0), () -> Any {
    /**
     * Message tags the hand-off to the main thread before registering.
     */
    override fun invoke(): Any {
        return "${owner.tag} registerProcessLifecycleObserver() : Moving to main thread to register."
    }
}
