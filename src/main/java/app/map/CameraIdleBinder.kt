/*
 * Installs a camera-idle listener that reports a LatLng to onIdle. Each bind creates a fresh
 * Ref.ObjectRef that is shared only with that one listener.
 */
package app.map

import camera.CameraIdleListener
import com.google.android.gms.maps.GoogleMap
import com.talnenor.universal.domain.model.localisation.LatLng
import kotlin.jvm.internal.Ref

class CameraIdleBinder(private val onIdle: (LatLng) -> Unit) :
    Function2<MapTarget, GoogleMap, Unit> {

    override fun invoke(
        target: MapTarget,
        map: GoogleMap
    ) {
        val placeLauncher = Ref.ObjectRef<LatLng>()
        map.setOnCameraIdleListener(CameraIdleListener(map, placeLauncher, onIdle))
    }
}
