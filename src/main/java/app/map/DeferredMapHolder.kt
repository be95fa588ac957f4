/*
 * Queues map actions until a GoogleMap is available, then runs them in submission order once
 * onMapReady receives one. After that, submit runs each action at once. moveCamera goes through
 * submit, so camera moves requested before the map loads still happen.
 */
package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.talnenor.universal.domain.model.localisation.LatLng
import com.google.android.gms.maps.model.LatLng as GmsLatLng

class DeferredMapHolder : MapTarget {

    var map: GoogleMap? = null
    val pendingActions = ArrayList<(MapTarget, GoogleMap) -> Unit>()

    /**
     * A null map drops every queued action, and later submits queue again until a non-null map
     * arrives.
     */
    fun onMapReady(googleMap: GoogleMap?) {
        // The map is set before draining the queue. That way a queued action that calls submit
        // runs directly instead of adding to the list being iterated.
        map = googleMap
        if (googleMap != null) {
            pendingActions.forEach { it(this, googleMap) }
            pendingActions.clear()
        } else {
            pendingActions.clear()
        }
    }

    override fun submit(function: (MapTarget, GoogleMap) -> Unit) {
        val currentMap = map
        if (currentMap == null) {
            pendingActions += function
        } else {
            function(this, currentMap)
        }
    }

    /**
     * Moves or animates the camera to [position].
     */
    fun moveCamera(position: LatLng, options: CameraOptions) {
        submit { _, googleMap ->
            // A zoom level of -1 keeps the current zoom.
            val update = if (options.zoomLevel != -1f) {
                CameraUpdateFactory.newLatLngZoom(
                    GmsLatLng(position.latitude, position.longitude),
                    options.zoomLevel
                )
            } else {
                CameraUpdateFactory.newLatLng(
                    GmsLatLng(position.latitude, position.longitude)
                )
            }
            if (options.animate) {
                googleMap.animateCamera(update)
            } else {
                googleMap.moveCamera(update)
            }
        }
    }
}
