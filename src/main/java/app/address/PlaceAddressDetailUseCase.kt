/*
 * Builds the address-detail flow for a place id: the repository's flow is wrapped in
 * AddressDetailFlow, which uses this use case's geocode repository and null-aware isNotBlank to
 * fill blank fields.
 */
package app.address

import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail
import kotlinx.coroutines.flow.Flow
import location.geocode.LocationRepository

class PlaceAddressDetailUseCase(
    private val placeRepository: PlaceRepository,
    val geocodeRepository: LocationRepository,
    override val dispatcherProvider: ProviderHolder
) : SearchAddressDetailUseCase {

    override fun createFlow(params: String): Flow<Result<SearchAddressDetail>> {
        return placeRepository
            .fetchAddressDetail(params)
            .let { AddressDetailFlow(it, this) }
    }

    fun String?.isNotBlank() = this.isNullOrBlank().not()
}
