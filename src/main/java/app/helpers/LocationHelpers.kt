@file:JvmName("LocationHelpers")

package app.helpers

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.talnenor.universal.domain.model.localisation.LatLng

/** The app's LatLng of a device location. */
fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)

/** The Google Maps LatLng of the app's LatLng, for markers and the camera. */
fun LatLng.toLatLng(): com.google.android.gms.maps.model.LatLng =
    com.google.android.gms.maps.model.LatLng(latitude, longitude)

/** A Location (no provider) at the LatLng, e.g. for distanceTo. */
fun toLocation(latLng: LatLng): Location = Location("").apply {
    latitude = latLng.latitude
    longitude = latLng.longitude
}

@JvmName("toLocationExt")
fun LatLng.toLocation(): Location = toLocation(this)

/** Whether the device's GPS location provider is switched on. */
fun isGpsEnabled(context: Context): Boolean =
    (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .isProviderEnabled(LocationManager.GPS_PROVIDER)
