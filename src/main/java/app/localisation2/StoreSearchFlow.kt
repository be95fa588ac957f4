/*
 * Narrows each upstream store list to stores whose address text contains the search text, ignoring
 * case. It emits at most the first five matches, in their original order.
 */
package app.localisation2

import app.address.LocalisationAddressUseCase
import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters and limits stores by search text.
 */
class StoreSearchFlow(
    private val source: Flow<Result<List<Store>>>,
    private val useCase: StoreSearchUseCase,
    private val params: LocalisationAddressUseCase.Params
) : Flow<List<Store>?> {
    
    override suspend fun collect(collector: FlowCollector<List<Store>?>) {
        // A failure Result becomes null here rather than an error, so SearchAddressFlow downstream
        // falls back to the place search.
        source.collect { result ->
            val l = result.getOrNull()
            val searchText = params.text
            // Stores whose address text is null never match.
            val filteredList = l?.filter { s ->
                    s.address.address?.contains(searchText, ignoreCase = true) == true
            }
            val top5 = filteredList?.take(5)
            collector.emit(top5)
        }
    }
}
