/*
 * Map action that removes every existing marker from the map and then builds markerCount new
 * items. The owner configures each item's options by its index before the marker is added.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions

class ReplaceMarkersAction(private val owner: MarkerMapAdapter) : (MapTarget, GoogleMap) -> Unit {

    override fun invoke(first: MapTarget, map: GoogleMap) {
        owner.markers.forEach {
            it.marker?.remove()
            it.marker = null
        }
        // Emptying the list first leaves exactly markerCount items afterwards, in index order.
        owner.markers.clear()
        (0 until owner.markerCount).forEach { position ->
            owner.markers += owner.createMarker(owner.context).also { marker ->
                val options = MarkerOptions()
                owner.configureMarker(marker, options, position)
                marker.marker = map.addMarker(options)!!
            }
        }
    }
}
