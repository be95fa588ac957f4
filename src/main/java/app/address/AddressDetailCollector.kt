/*
 * Completes a place's address detail before it reaches the caller. Each successful result is
 * checked, and when any of six key fields is blank the detail's coordinates are reverse geocoded.
 * Each blank field is then filled from the first geocode result. AddressDetailFlow creates one
 * collector per collection and feeds it the upstream values, and each detail is emitted downstream
 * wrapped in Result.success.
 */
package app.address

import com.talnenor.universal.domain.model.localisation.SearchAddressDetail
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class AddressDetailCollector(
    private val downstream: FlowCollector<Result<SearchAddressDetail>>,
    private val useCase: PlaceAddressDetailUseCase
) : FlowCollector<Result<SearchAddressDetail>> {

    override suspend fun emit(value: Result<SearchAddressDetail>) {
        // getOrThrow rethrows an upstream failure, so a failed lookup ends collection with that
        // exception instead of reaching downstream as a failed Result.
        val detail = value.getOrThrow()

        // with(useCase) lets the checks below call its String?.isNotBlank extension, which treats
        // a null field as blank.
        with(useCase) {
            // Only these six fields decide whether enrichment runs; when all are non-blank, the
            // detail is emitted unchanged without a geocode call, even if houseNumber, city,
            // neighborhood or street are blank.
            if (detail.address.isNotBlank() &&
                detail.state.isNotBlank() &&
                detail.region.isNotBlank() &&
                detail.country.isNotBlank() &&
                detail.placeId.isNotBlank() &&
                detail.subAddress.isNotBlank()
            ) {
                downstream.emit(Result.success(detail))
                return
            }

            // Blank fields are filled in from a reverse geocode of the coordinates
            val reverseGeocodes =
                useCase.geocodeRepository.reverseGeocode(detail.latLng)
            // Only the first emission is used; a failed Result becomes null, so each fallback
            // below yields null (subAddress yields an empty string), and a flow that completes
            // empty makes first() throw NoSuchElementException.
            val reverseGeocode = reverseGeocodes.first().getOrNull()

            // Each field keeps its own non-blank value and otherwise takes the geocoded one; e.g.
            // a blank state with geocoded state X becomes X, while address, placeId and latLng are
            // copied as they are.
            val enrichedDetail = SearchAddressDetail(
                address = detail.address,
                subAddress = if (detail.subAddress.isNotBlank()) detail.subAddress else reverseGeocode?.subAddress ?: "",
                placeId = detail.placeId,
                state = if (detail.state.isNotBlank()) detail.state else reverseGeocode?.state,
                region = if (detail.region.isNotBlank()) detail.region else reverseGeocode?.postalCode,
                country = if (detail.country.isNotBlank()) detail.country else reverseGeocode?.country,
                latLng = detail.latLng,
                houseNumber = if (detail.houseNumber.isNotBlank()) detail.houseNumber else reverseGeocode?.number,
                city = if (detail.city.isNotBlank()) detail.city else reverseGeocode?.city,
                neighborhood = if (detail.neighborhood.isNotBlank()) detail.neighborhood else reverseGeocode?.neighborhood,
                street = if (detail.street.isNotBlank()) detail.street else reverseGeocode?.street
            )

            downstream.emit(Result.success(enrichedDetail))
        }
    }
}
