/*
 * Relays location fixes, readiness callbacks and my-location requests to the map held in
 * mapWrapper, and keeps the latest fix for getLocation. Both updateLocation and
 * LocationUpdateCallback write lastLocation. mapWrapper must be assigned before any method or
 * currentZoom touches the map, since each dereferences it with !!.
 */
package app.localisation3

import android.location.Location
import app.helpers.toLatLng
import app.map.CameraOptions
import app.map.MapAdapter
import app.map.MyLocationEnabler
import app.ui.model.Located
import com.talnenor.universal.domain.model.localisation.LatLng

class GoogleMapController : MapController {

    /**
     * Invoked by ReadyAction; does nothing until assigned.
     */
    var onCameraMoveStarted: () -> Unit = {}
    var onLocationChanged: (LatLng) -> Unit = {}

    var lastLocation: Location? = null
    var mapWrapper: MapAdapter? = null
    override fun moveTo(position: Located, animate: Boolean) {
        TODO()
    }

    override fun getLocation(): Location? {
        return lastLocation
    }

    override fun whenMapReady(callback: () -> Unit) {
        mapWrapper!!.mapState.submit { _, _ -> callback.invoke() }
    }

    override fun updateLocation(location: Location?) {
        // A null fix is ignored: lastLocation, the camera and the listener are left untouched.
        if (location == null) return
        lastLocation = location
        mapWrapper!!.mapState.moveCamera(
            toLatLng(location),
            CameraOptions(18f, false))
        onLocationChanged(toLatLng(location))
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        mapWrapper!!.mapState.submit(MyLocationEnabler(enabled))
    }

    // -1 when the camera is already at zoom 18, otherwise 18.
    val currentZoom: Float
        get() = if (mapWrapper!!.mapState.map?.cameraPosition?.zoom == 18f) -1f else 18f
}
