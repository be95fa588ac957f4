/*
 * Resolves a store for collection in two stages: CollectionStoreStatusFlow turns status summaries
 * into availability flags, and each true flag triggers a fetch of the store itself. A false flag
 * throws StoreNotAvailableForCollectionFailure, which fails the whole resulting flow. The shared
 * invoke path comes from StoreByHutQuery and runs on the injected ProviderHolder.
 */
package app.localisation2

import app.localisation.query.StoreByHutQuery
import app.localisation.query.StoreByHutQuery.HutSectorParams
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import com.talnenor.universal.domain.reactor.localisation.StoreNotAvailableForCollectionFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

internal class StoreForCollectionUseCase(
    val reactorLocalisationRepository: LocalisationRepository,
    val storeStatusChecker: StoreStatusChecker,
    override val dispatcherProvider: ProviderHolder
) : StoreByHutQuery {
    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider

    override fun invoke(
        coroutineScope: CoroutineScope,
        args: HutSectorParams,
        onResult: (Result<Store>) -> Unit,
    ) {
        super.invoke(coroutineScope, args, onResult)
    }

    override fun createFlow(params: HutSectorParams): Flow<Result<Store>> {
        // flatMapLatest cancels any store fetch still running when a newer status flag arrives, so
        // only the latest status decides the output.
        return CollectionStoreStatusFlow(
            reactorLocalisationRepository
                .getStoreStatusSummary(storeId = params.hutId.orEmpty(), sector = params.sector.orEmpty()),
            this,
        )
            .flatMapLatest { isAvailable ->
                if (!isAvailable) throw StoreNotAvailableForCollectionFailure()
                // The same orEmpty-normalised id and sector feed both the status lookup and this
                // fetch.
                reactorLocalisationRepository.getStore(params.hutId.orEmpty(), params.sector.orEmpty())
            }
    }
}
