/*
 * Installs a listener that runs onMoveStarted whenever a camera move starts, ignoring the reason
 * the map gives.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

class CameraMoveStartedBinder(private val onMoveStarted: () -> Unit) :
    Function2<MapTarget, GoogleMap, Unit> {

    override fun invoke(
        target: MapTarget,
        map: GoogleMap
    ) {
        map.setOnCameraMoveStartedListener { onMoveStarted() }
    }
}
