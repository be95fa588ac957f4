/*
 * When invoked, supplies the registerActivityLifecycle() log text, prefixed with the owning
 * controller's tag.
 */
package app.evaluator

import kotlin.jvm.internal.Lambda

/**
 * Log message for registerActivityLifecycle()
 */
class RegisterActivityLifecycleLog(val owner: CoreController) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "${owner.tag} registerActivityLifecycle() : "
    }
}
