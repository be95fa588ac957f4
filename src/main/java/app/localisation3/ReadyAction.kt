/*
 * Raises the flag shared with LocationUpdateCallback so the next fix is used, then fires
 * onCameraMoveStarted.
 */
package app.localisation3

import kotlin.jvm.internal.Ref

internal class ReadyAction(
    private val firstFixFlag: Ref.BooleanRef,
    private val controller: GoogleMapController
) : () -> Unit {

    override fun invoke() {
        firstFixFlag.element = true
        controller.onCameraMoveStarted()
    }
}
