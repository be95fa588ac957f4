package app.evaluator

import kotlin.jvm.internal.Lambda

/**
 * Registers the process lifecycle observer through the controller
 */
class ProcessLifecycleMainThreadRegistration(val owner: CoreController) : Lambda<Any>(0), () -> Any {
    /**
     * Returns Unit, which satisfies the () -> Any contract; each call registers again.
     */
    override fun invoke(): Unit {
        owner.addProcessLifecycleObserver()
    }
}
