/*
 * Lazily builds mismatch log text from the current orientation integer and the preferred
 * Orientation, which prints as null when absent.
 */
package app.animation

import inapp.Orientation
import kotlin.jvm.internal.Lambda

class OrientationMismatchMessage(
    @JvmField val currentOrientation: Int,
    @JvmField val preferredOrientation: Orientation?
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any =
        "Current orientation $currentOrientation and preferred orientation $preferredOrientation don't match"
}
