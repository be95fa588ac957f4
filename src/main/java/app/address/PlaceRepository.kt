/*
 * Place data source contract: address search by text and detail lookup by place id, both as flows
 * of Results.
 */
package app.address

import com.talnenor.universal.domain.model.localisation.SearchAddress
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail
import kotlinx.coroutines.flow.Flow

interface PlaceRepository {
    fun searchAddresses(text: String): Flow<Result<List<SearchAddress>>>
    fun fetchAddressDetail(placeId: String): Flow<Result<SearchAddressDetail>>
}
