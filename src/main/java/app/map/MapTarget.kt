package app.map

import com.google.android.gms.maps.GoogleMap

/**
 * The holder a map action runs on (DeferredMapHolder): actions submitted before the map is ready
 * wait for it, later ones run at once with the holder and the map.
 */
interface MapTarget {
    fun submit(function: (MapTarget, GoogleMap) -> Unit)
}
