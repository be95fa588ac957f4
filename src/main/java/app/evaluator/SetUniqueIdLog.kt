/*
 * When invoked, supplies the setUniqueId() log text, prefixed with the owning controller's tag.
 */
package app.evaluator

import com.moengage.core.internal.CoreController
import kotlin.jvm.internal.Lambda

/**
 * Log message for setUniqueId()
 */
class SetUniqueIdLog(val owner: CoreController) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return "${owner.tag} setUniqueId() : "
    }
}
