/*
 * Turns a geocode response into one reverse-geocoded address, or into the first result's
 * coordinates. Each result is mapped on its own. Its components are folded into a map keyed by
 * type. Labels are built by joining sublocality, locality, district and postal-code names found
 * through a type lookup. Results without coordinates become null. The per-result addresses are
 * then merged field by field, each value taken from the first result that has it.
 */
package app.location3

import app.helpers.ValueHelpers as AppHelpers
import com.talnenor.universal.data.feature.localisation.geocode.dto.GeocodeDataDto
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng
import java.util.HashMap
import java.util.Locale

class GoogleGeocodeMapper : ReverseGeocodeMapper {

    /**
     * Returns null only when the response has no results list. An empty list still yields an
     * address, with the postal code passed through emptyIfNull and the country taken from the
     * device locale.
     */
    override fun toAddress(dto: GeocodeDataDto): ReverseGeocodeAddress? {
        val addresses: List<ReverseGeocodeAddress?> = dto.results?.map { result ->
            val addressDetailMap: HashMap<String, String> = HashMap()
            result.addressComponents?.forEach componentLoop@{ component ->
                val componentTypes = component.types
                if (componentTypes != null) {
                    // Reversing makes the last listed type the map key; for example, types
                    // [locality, political] are stored under political.
                    val types = componentTypes.toMutableList()
                    types.reverse()
                    val type = types.firstOrNull() ?: return@componentLoop
                    if (!addressDetailMap.containsKey(type)) {
                        addressDetailMap[type] = AppHelpers.emptyIfNull(component.longName)
                    } else {
                        // When the key is already taken, the name goes under the second-to-last
                        // type and overwrites any earlier value there. For example,
                        // [sublocality_level_1, sublocality, political] after a political entry is
                        // stored as sublocality. A single-type component that clashes is dropped.
                        if (types.size >= 2) addressDetailMap[types[1]] = AppHelpers.emptyIfNull(component.longName)
                    }
                }
            }
            // Both latitude and longitude must be present; if either is missing, latLng is null.
            val latLng: LatLng? = run {
                val lat = result.geometry?.location?.lat ?: return@run null
                val lng = result.geometry?.location?.lng ?: return@run null
                LatLng(lat, lng)
            }
            // A result without coordinates maps to a null entry instead of being removed, so the
            // list keeps one entry per result.
            if (latLng == null) null else {
                // Unlike the type map, the lookup matches a type anywhere in a component's type
                // list and takes the first component that lists it.
                val longNameLookup = GeocodeLongNameLookup(result.addressComponents)
                // Sublocalities, locality, district and postal code joined by ", "
                val address = AppHelpers.joinNonEmpty(first = longNameLookup("sublocality_level_3"), second = longNameLookup("sublocality_level_2"), delimiter = ", ").let {
                    AppHelpers.joinNonEmpty(first = it, second = longNameLookup("sublocality_level_1"), delimiter = ", ")
                }.let {
                    AppHelpers.joinNonEmpty(first = it, second = longNameLookup("locality"), delimiter = ", ")
                }.let {
                    AppHelpers.joinNonEmpty(first = it, second = longNameLookup("administrative_area_level_2"), delimiter = ", ")
                }.let {
                    AppHelpers.joinNonEmpty(first = it, second = longNameLookup("postal_code"), delimiter = ", ")
                }
                val subAddress = result.formattedAddress
                val postalCode = addressDetailMap["postal_code"]
                val country = addressDetailMap["country"]
                // State falls back from administrative_area_level_1 to locality, then to the
                // postal code passed through emptyIfNull.
                val state = addressDetailMap["administrative_area_level_1"] ?: addressDetailMap["locality"] ?: AppHelpers.emptyIfNull(addressDetailMap["postal_code"])
                val city = addressDetailMap["locality"]
                val longNameFinder = GeocodeLongNameFinder(result.addressComponents)
                // Same as the address label, but without the postal code
                val neighborhood = AppHelpers.joinNonEmpty(first = longNameFinder("sublocality_level_3"), second = longNameFinder("sublocality_level_2"), delimiter = ", ").let {
                    AppHelpers.joinNonEmpty(first = it, second = longNameFinder("sublocality_level_1"), delimiter = ", ")
                }.let {
                    AppHelpers.joinNonEmpty(first = it, second = longNameFinder("locality"), delimiter = ", ")
                }.let {
                    AppHelpers.joinNonEmpty(first = it, second = longNameFinder("administrative_area_level_2"), delimiter = ", ")
                }
                val street = addressDetailMap["route"]
                val number = addressDetailMap["street_number"]
                ReverseGeocodeAddress(address, subAddress, postalCode, country, state, latLng, city, neighborhood, number, street, result.placeId)
            }
        } ?: return null
        // Each field is taken from the first result that has it
        return ReverseGeocodeAddress(
            address = addresses.firstOrNull { AppHelpers.isNotBlank(it?.address) }?.address,
            subAddress = addresses.firstOrNull { AppHelpers.isNotBlank(it?.subAddress) }?.subAddress,
            latLng = addresses.firstOrNull { it?.latLng != null }?.latLng,
            postalCode = AppHelpers.emptyIfNull(addresses.firstOrNull { AppHelpers.isNotBlank(it?.postalCode) }?.postalCode),
            country = addresses.firstOrNull { AppHelpers.isNotBlank(it?.country) }?.country ?: Locale.getDefault().displayCountry,
            state = addresses.firstOrNull { AppHelpers.isNotBlank(it?.state) }?.state,
            city = addresses.firstOrNull { AppHelpers.isNotBlank(it?.city) }?.city,
            neighborhood = addresses.firstOrNull { AppHelpers.isNotBlank(it?.neighborhood) }?.neighborhood,
            street = addresses.firstOrNull { AppHelpers.isNotBlank(it?.street) }?.street,
            number = addresses.firstOrNull { AppHelpers.isNotBlank(it?.number) }?.number,
            placeId = addresses.firstOrNull { AppHelpers.isNotBlank(it?.placeId) }?.placeId
        )
    }

    /**
     * Uses only the first result. Returns null when there are no results or when either coordinate
     * of its location is missing, without trying later results.
     */
    override fun toLatLng(dto: GeocodeDataDto): LatLng? {
        val results = dto.results
        return results?.firstOrNull()?.geometry?.location?.let { loc ->
            val lat = loc.lat ?: return@let null
            val lng = loc.lng ?: return@let null
            LatLng(lat, lng)
        }
    }
}
