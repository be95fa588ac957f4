/*
 * Exposes the device position as a flow that yields at most one location fix and then completes.
 * Each collection registers a callback with the fused location client, using one request built
 * from LocationDefaults. The callback is unregistered when the flow closes or the collector
 * cancels.
 */
package app.location

import android.annotation.SuppressLint
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.talnenor.universal.domain.model.localisation.LatLng
import app.location2.LocationRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import logging.Logger

class LocationRepositoryImpl(private val fusedClient: FusedLocationProviderClient) :
    LocationRepository {

    private val locationRequest = createDefaultLocationRequest()

    @SuppressLint("MissingPermission")
    override fun getLocation(): Flow<Result<LatLng>> = kotlinx.coroutines.flow.callbackFlow {
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                if (Logger.outputCount() > 0) {
                    Logger.log("TAG- onLocationResult : ${locationResult.toString()}")
                }

                val lastLocation = locationResult.lastLocation
                var result = lastLocation?.let {
                    LatLng(
                        it.latitude,
                        it.longitude
                    )
                }
                // Only a non-null last location is sent, and only while the producer is active.
                // The flow closes after the first result either way, so a result without a
                // location ends the flow empty.
                if (isActive) {
                    result?.let {
                        trySend(Result.success(it))
                    }
                }
                close()
            }
        }

        // Callbacks are delivered on the main looper. Request failures are handed to
        // LocationFailureListener together with this producer scope.
        fusedClient
            .requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            .addOnFailureListener(LocationFailureListener(this, 0))


        // Keeps the flow open until it closes or is cancelled, then stops updates so the callback
        // stays registered no longer.
        awaitClose {
            fusedClient.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * Interval and fastest interval are both 1000 ms and smallest displacement is 0, so updates
     * are not filtered by distance moved.
     */
    private fun createDefaultLocationRequest(): LocationRequest {
        val locationDefaults = LocationDefaults.DEFAULTS
        return LocationRequest().apply {
            interval = locationDefaults.interval
            fastestInterval = locationDefaults.interval
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            smallestDisplacement = locationDefaults.smallestDisplacement
        }
    }
}
