/*
 * Geocoding source: address text to LatLng and LatLng back to an address. Each result comes as a
 * flow of Result, and both inputs may be null.
 */
package location.geocode

import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng

import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun geocodeAddress(address: String?): Flow<Result<LatLng>>

    fun reverseGeocode(latLng: LatLng?): Flow<Result<ReverseGeocodeAddress>>
}
