/*
 * Supplies the fixed log text for matching landscape orientations; callers reuse the single shared
 * INSTANCE.
 */
package app.animation

import kotlin.jvm.internal.Lambda

class LandscapeOrientationMessage : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = "Current and preferred orientation are landscape."

    companion object {
        @JvmField
        val INSTANCE = LandscapeOrientationMessage()
    }
}
