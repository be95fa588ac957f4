/*
 * Wraps an upstream address-detail flow so each collection passes its values through a new
 * AddressDetailCollector, which fills blank fields before the caller sees them.
 */
package app.address

import com.talnenor.universal.domain.model.localisation.SearchAddressDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressDetailFlow(
    private val upstream: Flow<Result<SearchAddressDetail>>,
    private val useCase: PlaceAddressDetailUseCase,
) : Flow<Result<SearchAddressDetail>> {
    override suspend fun collect(collector: FlowCollector<Result<SearchAddressDetail>>) {
        upstream.collect(AddressDetailCollector(collector, useCase))
    }
}
