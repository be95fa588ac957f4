/*
 * Declares the source of raw geocoding results: both lookups take nullable input and return a flow
 * of GeocodeDataDto.
 */
package geocode

import com.talnenor.universal.data.feature.localisation.geocode.dto.GeocodeDataDto
import com.talnenor.universal.domain.model.localisation.LatLng
import kotlinx.coroutines.flow.Flow

interface GeocodeService {

    fun geocode(
        address: String?
    ): Flow<GeocodeDataDto>

    fun reverseGeocode(
        latLng: LatLng?
    ): Flow<GeocodeDataDto>
}
