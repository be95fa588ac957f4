package camera

import com.google.android.gms.maps.GoogleMap
import com.talnenor.universal.domain.model.localisation.LatLng
import kotlin.jvm.internal.Ref

/**
 * When the camera comes to rest, reports its centre to onIdle, unless it is the centre last
 * reported (kept in lastTarget), so a camera that only settles again reports nothing new.
 */
class CameraIdleListener(
    private val map: GoogleMap,
    private val lastTarget: Ref.ObjectRef<LatLng>,
    private val onIdle: (LatLng) -> Unit,
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val target = map.cameraPosition.target
        val latLng = LatLng(target.latitude, target.longitude)
        if (lastTarget.element == latLng) return
        lastTarget.element = latLng
        onIdle(latLng)
    }
}
