/*
 * Builds the location repository on top of the fused location client from Google Play services.
 */
package app.di4

import app.location.LocationRepositoryImpl as LocationRepository
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationClientProvider : Function2<Scope, ParametersHolder, LocationRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationRepository {
        // The client is obtained from the Android context registered with Koin, not resolved as a
        // scope definition.
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(scope.androidContext())
        return LocationRepository(fusedLocationClient)
    }
}
