/*
 * When invoked, builds the registerProcessLifecycleObserver() log prefix from the owning
 * controller's tag and method name.
 */
package app.evaluator

import kotlin.jvm.internal.Lambda

/**
 * Log message for registerProcessLifecycleObserver()
 */
class RegisterProcessLifecycleObserverLog(val owner: CoreController) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "${owner.tag} registerProcessLifecycleObserver() : "
    }
}
