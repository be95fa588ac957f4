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
    private val dispatcherProvider: ProviderHolder
) : StoreStateQuery {

    override fun getProvider(): ProviderHolder = dispatcherProvider
    
    /**
     * combine waits until both flows have emitted once, then resolves again whenever either one
     * emits.
     */
    override fun createFlow(params: StoreStateQuery.StoreStateParams): Flow<Result<StoreState?>> {
        val summaryFlow = repository.getStoreStatusSummary(params.storeId, params.sector)
        val storeFlow = repository.getStore(params.storeId, params.sector)
        
        return combine(summaryFlow, storeFlow) { summaryResult, storeResult ->
            val summary = summaryResult.getOrNull()
            // Failures from either source become null inputs to the resolver. As a result, this
            // lambda only ever returns success.
            val store = storeResult.getOrNull()
            
            val state = storeStateMapper.resolve(
                summary = summary, 
                store = store, 
                orderTimeType = params.dispositionType
            )
            
            Result.success(state)
        }
    }
}
