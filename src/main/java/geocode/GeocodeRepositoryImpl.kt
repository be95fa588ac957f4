/*
 * Turns geocoding and reverse-geocoding DTO streams from GeocodeService into Result streams of
 * LatLng or ReverseGeocodeAddress. Each public method calls the service at once and wraps the
 * returned flow in a private Flow. That Flow's collect hands every upstream DTO to a collector,
 * which maps it through ReverseGeocodeMapper and emits the result downstream. Mapping happens
 * during collection, so every collection of the returned flow runs the mapper again.
 */
package geocode

import app.location3.ReverseGeocodeMapper
import com.talnenor.universal.data.feature.localisation.GeocodeNotFoundFailure
import com.talnenor.universal.data.feature.localisation.ReverseGeocodeNotFoundFailure
import com.talnenor.universal.data.feature.localisation.geocode.dto.GeocodeDataDto
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import location.geocode.LocationRepository

class GeocodeRepositoryImpl(
    private val service: GeocodeService,
    private val mapper: ReverseGeocodeMapper
) : LocationRepository {

    /**
     * The service flow is obtained when this is called, while mapping waits until the returned
     * flow is collected.
     */
    override fun geocodeAddress(address: String?): Flow<Result<LatLng>> {
        return GeocodeFlow(
            flow = service.geocode(address),
            repository = this,
        )
    }

    override fun reverseGeocode(latLng: LatLng?): Flow<Result<ReverseGeocodeAddress>> {
        return ReverseGeocodeFlow(
            flow = service.reverseGeocode(latLng),
            repository = this,
        )
    }

    private class GeocodeFlow(
        private val flow: Flow<GeocodeDataDto>,
        private val repository: GeocodeRepositoryImpl,
    ) : Flow<Result<LatLng>> {

        override suspend fun collect(collector: FlowCollector<Result<LatLng>>) {
            return flow.collect(GeocodeFlowCollector(collector, repository))
        }

        private class GeocodeFlowCollector<T>(
            private val collector: FlowCollector<Result<LatLng>>,
            private val repository: GeocodeRepositoryImpl,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // A null mapping throws GeocodeNotFoundFailure out of collect instead of emitting
                // Result.failure, so only successful results are emitted and callers must catch
                // the exception.
                val latLng = repository.mapper.toLatLng(dto = value as GeocodeDataDto) ?: throw GeocodeNotFoundFailure()
                collector.emit(Result.success(latLng))
            }
        }
    }

    private class ReverseGeocodeFlow(
        private val flow: Flow<GeocodeDataDto>,
        private val repository: GeocodeRepositoryImpl,
    ) : Flow<Result<ReverseGeocodeAddress>> {

        override suspend fun collect(collector: FlowCollector<Result<ReverseGeocodeAddress>>) {
            return flow.collect(ReverseGeocodeFlowCollector(collector, repository))
        }

        private class ReverseGeocodeFlowCollector<T>(
            private val collector: FlowCollector<Result<ReverseGeocodeAddress>>,
            private val repository: GeocodeRepositoryImpl,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The forward path's rule holds here too: a null address throws
                // ReverseGeocodeNotFoundFailure out of collect.
                val address = repository.mapper.toAddress(dto = value as GeocodeDataDto) ?: throw ReverseGeocodeNotFoundFailure()
                collector.emit(Result.success(address))
            }
        }
    }
}
