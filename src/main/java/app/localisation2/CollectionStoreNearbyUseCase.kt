/*
 * Supplies nearby stores for a collection query by building a flow from the repository's
 * nearby-store lookup. The shared invoke path comes from NearbyStoresQuery, and
 * getCoroutineContext hands it the injected ProviderHolder.
 */
package app.localisation2

import app.localisation.query.NearbyStoresQuery
import app.localisation.query.NearbyStoresQuery.NearbyStoresParams
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class CollectionStoreNearbyUseCase(
    val localisationRepository: LocalisationRepository,
    val storeStatusChecker: StoreStatusChecker,
    override val dispatcherProvider: ProviderHolder
) : NearbyStoresQuery {
    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider

    override fun invoke(coroutineScope: CoroutineScope, args: NearbyStoresParams, onResult: (Result<List<Store>>) -> Unit) {
        // Only delegates to the interface's default invoke, which uses createFlow below.
        super.invoke(coroutineScope, args, onResult)
    }

    /**
     * params.limit is passed as the radius, the repository result is wrapped in UnwrapResultFlow,
     * and NearbyStoreListFlow receives this use case for its checker and repository.
     */
    override fun createFlow(params: NearbyStoresParams): Flow<Result<List<Store>>> {
        return NearbyStoreListFlow(
            UnwrapResultFlow(
                localisationRepository
                    .getNearbyStores(
                        latitude = params.lat, longitude = params.lng, radius = params.limit,
                    ),
            ),
            this,
        )
    }
}
