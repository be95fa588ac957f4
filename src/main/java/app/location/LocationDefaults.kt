/*
 * Holds fixed location settings: a zero coordinate, zero displacement and a one-second update
 * interval.
 */
package app.location

import com.google.android.gms.maps.model.LatLng

class LocationDefaults {
    companion object {
        val DEFAULTS = LocationDefaults()
    }

    val location: LatLng = LatLng(0.0, 0.0)

    val smallestDisplacement: Float = 0f

    val interval: Long = 1000L
}
