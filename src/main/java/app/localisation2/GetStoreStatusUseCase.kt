/*
 * Combines the repository's status summary and store flows for the requested store into one flow
 * of resolved store states. A failed result from either source reaches the resolver as null, so
 * every combined value is wrapped in a success Result.
 */
package app.localisation2

import app.localisation.query.StoreStateQuery
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.StoreState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Domain reactor for getting store status
 */
class GetStoreStatusUseCase(
    private val repository: LocalisationRepository,
    private val storeStateMapper: StoreStateResolver,
    override val dispatcherProvider: ProviderHolder
) : StoreStateQuery {

    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
    
    override fun createFlow(params: StoreStateQuery.StoreStateParams): Flow<Result<StoreState>> {
        // A missing store id or sector is asked for as an empty one.
        val summaryFlow =
            repository.getStoreStatusSummary(params.storeId.orEmpty(), params.sector.orEmpty())
        val storeFlow = repository.getStore(params.storeId.orEmpty(), params.sector.orEmpty())
        
        // combine emits only once both flows have produced a value, and then again whenever either
        // one emits, pairing it with the other's latest value.
        return combine(summaryFlow, storeFlow) { summaryResult, storeResult ->
            val summary = summaryResult.getOrNull()
            val store = storeResult.getOrNull()
            
            val state = storeStateMapper.resolve(
                summary = summary, 
                store = store, 
                dispositionType = params.dispositionType
            )
            
            Result.success(state)
        }
    }
}
