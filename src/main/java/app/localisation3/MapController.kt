/*
 * Declares the map operations a screen uses: camera moves, readiness callbacks, location updates
 * and my-location toggling.
 */
package app.localisation3

import android.location.Location
import app.ui.model.Located

interface MapController {
    fun moveTo(position: Located, animate: Boolean = true)
    fun getLocation(): Location?
    fun whenMapReady(callback: () -> Unit)
    fun updateLocation(location: Location?)
    fun setMyLocationEnabled(enabled: Boolean)
}
