/*
 * Turns each store list emitted upstream into an address Result. A non-empty list is wrapped store
 * by store as SearchStoreAddress values. A null or empty list triggers a place search on the same
 * search text instead.
 */
package app.localisation2

import app.address.LocalisationAddressUseCase
import com.talnenor.universal.domain.model.localisation.LocalisationAddress
import com.talnenor.universal.domain.model.localisation.SearchStoreAddress
import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Converts filtered stores into LocalisationAddress list,
 * falling back to the place search when no store matched.
 */
class SearchAddressFlow(
    private val source: Flow<List<Store>?>,
    private val useCase: StoreSearchUseCase,
    private val params: LocalisationAddressUseCase.Params
) : Flow<Result<List<LocalisationAddress>>> {
    
    override suspend fun collect(collector: FlowCollector<Result<List<LocalisationAddress>>>) {
        source.collect { top5 ->
            val result: Result<List<LocalisationAddress>> = if (top5?.isNotEmpty() == true) {
                Result.success(top5.map { store -> SearchStoreAddress(store) })
            } else {
                // Only the first Result of the place search is taken, so a failure from that
                // search is emitted as a value and not thrown.
                useCase.placeRepository.searchAddresses(params.text).first()
            }
            collector.emit(result)
        }
    }
}
