/*
 * Builds the store list query by passing the repository's city store flow through
 * FilteredStoreFlow and then NullSafeStoreListFlow.
 */
package app.localisation2

import app.localisation.query.StoreListQuery
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.flow.Flow

class CollectionStoreListUseCase(
    private val localisationRepository: LocalisationRepository,
    override val dispatcherProvider: ProviderHolder
) : StoreListQuery {

    override fun createFlow(params: StoreListQuery.StoreListParams): Flow<Result<List<Store>>> {
        val filterLevel = if (params.enabledOnly) "none" else "development"
        val baseFlow = localisationRepository.getStoresByCity(filterLevel)
        val filteredFlow = FilteredStoreFlow(baseFlow, params)
        // A failed repository Result becomes null when filtered and then an empty success list
        // here, so collectors never see a failure.
        return NullSafeStoreListFlow(filteredFlow)
    }

    override fun getCoroutineContext(): ProviderHolder =
        dispatcherProvider
}
