/*
 * Turns the map's my-location layer on or off when run against a GoogleMap.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

class MyLocationEnabler(private val enabled: Boolean) :
    Function2<MapTarget, GoogleMap, Unit> {

    override fun invoke(
        target: MapTarget,
        map: GoogleMap
    ) {
        map.isMyLocationEnabled = enabled
    }
}
