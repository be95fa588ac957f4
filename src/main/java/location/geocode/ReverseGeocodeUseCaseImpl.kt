/*
 * Reverse-geocodes by passing the params' location straight to LocationRepository.reverseGeocode
 * and returning its Result flow. The injected ProviderHolder serves as the coroutine context.
 */
package location.geocode

import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.ReverseGeocodeAddress

import kotlinx.coroutines.flow.Flow

class ReverseGeocodeUseCaseImpl(
    private val repository: LocationRepository,
    override val dispatcherProvider: ProviderHolder,
) : ReverseGeocodeUseCase {
    override fun createFlow(params: ReverseGeocodeUseCase.ReverseGeocodeParams): Flow<Result<ReverseGeocodeAddress>> {
        // A null location is forwarded as is, so the repository decides what it yields.
        return repository.reverseGeocode(
            latLng = params.location
        )
    }

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
