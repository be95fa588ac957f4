/*
 * Map action that adds one plain marker at the stored position, copying latitude and longitude
 * into the Maps SDK LatLng type. The MapTarget argument is unused.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.talnenor.universal.domain.model.localisation.LatLng

class AddMarkerAction(private val position: LatLng) :
    (MapTarget, GoogleMap) -> Unit {
    override fun invoke(first: MapTarget, map: GoogleMap) {
        map.addMarker(
            MarkerOptions()
                .position(
                    com.google.android.gms.maps.model.LatLng(
                        position.latitude,
                        position.longitude
                    )
                )
        )
    }
}
