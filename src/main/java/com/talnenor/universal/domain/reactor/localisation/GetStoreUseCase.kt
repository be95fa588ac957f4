/*
 * Answers a StoreByPostCodeQuery. createFlow takes the repository's store flow for the given post
 * code and wraps it, with this use case, in a DeliveryStoreByPostCodeFlow, which becomes the
 * returned result flow.
 */
package com.talnenor.universal.domain.reactor.localisation

import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import kotlinx.coroutines.flow.Flow
import app.localisation2.DeliveryStoreByPostCodeFlow
import app.localisation2.LocalisationRepository
import app.provider.ProviderHolder
import app.localisation.query.StoreByPostCodeQuery
import app.localisation.query.StoreByPostCodeQuery.PostCodeParams

class GetStoreUseCase(
    val reactorLocalisationRepository: LocalisationRepository,
    val storeStatusChecker: StoreStatusChecker,
    override val dispatcherProvider: ProviderHolder
) : StoreByPostCodeQuery {

    /**
     * params.postCode is passed unchanged as the argument of getStoreById.
     */
    override fun createFlow(params: PostCodeParams): Flow<Result<Store>> {
        return DeliveryStoreByPostCodeFlow(
            reactorLocalisationRepository.getStoreById(params.postCode),
            this
        )
    }
}
