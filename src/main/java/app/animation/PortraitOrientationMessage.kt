/*
 * Supplies the fixed log text for matching portrait orientations; callers reuse the single shared
 * INSTANCE.
 */
package app.animation

import kotlin.jvm.internal.Lambda

class PortraitOrientationMessage : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = "Current and preferred orientation are portrait."

    companion object {
        @JvmField
        val INSTANCE = PortraitOrientationMessage()
    }
}
