/*
 * Adapts a place service to the address repository contract, turning its place and autocomplete
 * flows into flows of Result values through the mapper. Each service emission maps to exactly one
 * Result, so the flows emit as often as the service does. Detail lookups succeed only for places
 * with coordinates, while each autocomplete emission becomes a success.
 */
package data.place

import app.location3.PlacesResultMapper
import app.address.PlaceRepository as AddressPlaceRepository
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.localisation.SearchAddress
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.Logger as Logger2

class PlaceRepository(
    private val placeService: PlaceService,
    private val placeMapper: PlacesResultMapper
) : AddressPlaceRepository {

    override fun fetchAddressDetail(placeId: String): Flow<Result<SearchAddressDetail>> {
        return placeService.getPlaceById(placeId).map { place ->
            if (place.latLng != null) {
                Result.success(placeMapper.toSearchAddressDetail(place))
            } else Result.failure(Failure.BodyEmpty(null))
        }
    }

    override fun searchAddresses(query: String): Flow<Result<List<SearchAddress>>> {
        // Only build the log message when a logger is installed
        if (Logger2.activeLoggerCount() > 0) {
            Logger2.log("query: $query")
        }
        return placeService.autocomplete(query).map { autocompletions ->
            Result.success(placeMapper.toSearchAddresses(autocompletions))
        }
    }
}
