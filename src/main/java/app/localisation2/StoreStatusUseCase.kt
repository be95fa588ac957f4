/*
 * Builds the store status check for the order held in OrderTimingStore by fetching the store's
 * status summary and passing it through StoreStatusFlow, StoreAvailabilityFlow and
 * OrderTimeCheckFlow.
 */
package app.localisation2

import app.localisation.query.StoreFlagQuery
import app.provider.ProviderHolder
import app.ixrolio.IxroLioRepository
import app.store.OrderTimingStore
import app.usecase.UseCase
import com.talnenor.universal.domain.exception.Failure
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.StoreStatusChecker
import kotlinx.coroutines.flow.Flow

class StoreStatusUseCase(
    private val localisationRepository: LocalisationRepository,
    val storeStatusChecker: StoreStatusChecker,
    private val dispositionManager: OrderTimingStore,
    val ixroLioRepository: IxroLioRepository,
    override val dispatcherProvider: ProviderHolder
) : StoreFlagQuery {

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> {
        // These checks throw Failure.ParamsInvalid from createFlow itself when the disposition,
        // its store or the store id is missing.
        val disposition = dispositionManager.get() ?: throw Failure.ParamsInvalid("disposition is null")
        val store = disposition.store ?: throw Failure.ParamsInvalid("hut is null")

        val hutId = store.storeId ?: throw Failure.ParamsInvalid("hut is null")
        // No order time means an asap check and any order time a scheduled one; only Collection
        // maps to collection, and every other disposition maps to delivery.
        val checkType = if (disposition.orderTime == null) "asap" else "scheduled"
        val dispositionType = if (disposition is Disposition.Collection) "collection" else "delivery"
        val sector = dispositionManager.get()?.store?.sector.orEmpty()

        val storeStatus = localisationRepository.getStoreStatusSummary(hutId, sector)

        val statusFlow = StoreStatusFlow(storeStatus)
        // The use case passes itself, so these flows can reach its public storeStatusChecker and
        // ixroLioRepository.
        val stateFlow = StoreAvailabilityFlow(statusFlow, this, dispositionType, checkType)
        return OrderTimeCheckFlow(stateFlow, checkType, this, hutId, sector, dispositionType, disposition)
    }

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider
}
