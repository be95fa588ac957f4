/*
 * Use case that exposes the location by returning the repository's flow unchanged. It ignores its
 * params and hands back the injected provider as its coroutine context.
 */
package app.location2

import com.talnenor.universal.domain.model.localisation.LatLng
import app.provider.ProviderHolder
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow

class GetLocationUseCase(
    private val locationRepository: LocationRepository,
    override val dispatcherProvider: ProviderHolder
) : UseCase<LatLng, UseCase.UseCaseCompanion> {

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<LatLng>> {
        return locationRepository.getLocation()
    }
}
