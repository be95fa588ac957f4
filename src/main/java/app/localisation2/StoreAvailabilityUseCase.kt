/*
 * Provides the store-by-location query by handing back the repository's flow for the requested
 * coordinates, with no further processing.
 */
package app.localisation2

import app.localisation.query.StoreByLocationQuery
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.flow.Flow

class StoreAvailabilityUseCase(
    private val reactorLocalisationRepository: LocalisationRepository,
    override val dispatcherProvider: ProviderHolder
) : StoreByLocationQuery {
    override fun createFlow(params: StoreByLocationQuery.Params): Flow<Result<Store>> {
        // params.lat and params.lng go to the repository unchanged; the cast states the element
        // type expected from that flow.
        return reactorLocalisationRepository.getStoreByLocation(params.lat, params.lng) as Flow<Result<Store>>
    }

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider
}
