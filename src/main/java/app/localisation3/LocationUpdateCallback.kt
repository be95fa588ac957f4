/*
 * Acts only on the first fix after ReadyAction raises the shared flag: it lowers the flag, stores
 * the fix as lastLocation and forwards it; later fixes are ignored.
 */
package app.localisation3

import app.helpers.toLocation
import com.talnenor.universal.domain.model.localisation.LatLng
import kotlin.jvm.internal.Ref

internal class LocationUpdateCallback(
    private val firstFixFlag: Ref.BooleanRef,
    private val controller: GoogleMapController,
    private val onChanged: (LatLng) -> Unit
) : (LatLng) -> Unit {

    override fun invoke(p1: LatLng) {
        if (firstFixFlag.element) {
            firstFixFlag.element = false
            controller.lastLocation = toLocation(p1)
            onChanged(p1)
        }
    }
}
