package app.evaluator

import kotlin.jvm.internal.Lambda

/**
 * Log message when the process observer is already registered
 */
class ProcessLifecycleObserverAlreadyRegisteredLog(val owner: CoreController) : Lambda<Any>(0), () -> Any {
    /**
     * Message tags the case where a process observer already exists.
     */
    override fun invoke(): Any {
        return "${owner.tag} registerProcessLifecycleObserver() : Observer already registered."
    }
}
