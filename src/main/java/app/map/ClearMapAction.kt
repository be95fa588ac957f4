/*
 * Map action that calls clear on the given map, removing everything drawn on it.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

object ClearMapAction : (MapTarget, GoogleMap) -> Unit {
    override fun invoke(first: MapTarget, map: GoogleMap) {
        map.clear()
    }
}
