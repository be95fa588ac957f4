/*
 * Forward-geocodes by passing the params' query straight to LocationRepository.geocodeAddress and
 * returning its Result flow. The injected ProviderHolder is exposed as the use case's coroutine
 * context.
 */
package location.geocode

import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.LatLng

import kotlinx.coroutines.flow.Flow

class ForwardGeocodeUseCaseImpl(
    private val repository: LocationRepository,
    override val dispatcherProvider: ProviderHolder,
) : ForwardGeocodeUseCase {
    override fun createFlow(params: ForwardGeocodeUseCase.ForwardGeocodeParams): Flow<Result<LatLng>> {
        // A null query is passed on unchecked, so handling it is left to the repository.
        return repository.geocodeAddress(
            address = params.query
        )
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
