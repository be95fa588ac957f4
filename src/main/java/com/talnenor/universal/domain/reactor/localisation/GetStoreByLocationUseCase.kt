/*
 * Answers a StoreByCoordinatesQuery by asking the repository for the store at a latitude and
 * longitude. createFlow wraps that repository flow, together with this use case, in a
 * StoreForDeliveryFlow and returns it as the result flow.
 */
package com.talnenor.universal.domain.reactor.localisation

import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import kotlinx.coroutines.flow.Flow
import app.localisation2.LocalisationRepository
import app.localisation2.StoreForDeliveryFlow
import app.provider.ProviderHolder
import app.localisation.query.StoreByCoordinatesQuery
import app.localisation.query.StoreByCoordinatesQuery.Params as CoordinatesParams

class GetStoreByLocationUseCase(
    val reactorLocalisationRepository: LocalisationRepository,
    val storeStatusChecker: StoreStatusChecker,
    override val dispatcherProvider: ProviderHolder
) : StoreByCoordinatesQuery {

    /**
     * Each call builds a new wrapped flow; params.lat and params.lng are passed to the repository
     * unchanged.
     */
    override fun createFlow(params: CoordinatesParams): Flow<Result<Store>> {
        return StoreForDeliveryFlow(
            reactorLocalisationRepository.getStoreByLocation(
                params.lat,
                params.lng
            ) as Flow<Result<Store>>,
            this
        )
    }
}
