/*
 * Sets the map's marker click listener to a MarkerClickListener built around onClick, replacing
 * any listener set before.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickBinder(private val onClick: (Marker) -> Boolean) :
    Function2<MapTarget, GoogleMap, Unit> {

    override fun invoke(
        target: MapTarget,
        map: GoogleMap
    ) {
        map.setOnMarkerClickListener(MarkerClickListener(onClick))
    }
}
