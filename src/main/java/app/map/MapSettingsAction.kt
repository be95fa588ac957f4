/*
 * Map action that turns off the my-location button, the compass and the map toolbar. All other UI
 * settings are left unchanged.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

object MapSettingsAction : (MapTarget, GoogleMap) -> Unit {
    override fun invoke(first: MapTarget, map: GoogleMap) {
        map.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
            isMapToolbarEnabled = false
        }
    }
}
