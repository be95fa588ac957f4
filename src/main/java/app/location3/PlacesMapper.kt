/*
 * Maps Places SDK autocomplete predictions to plain search entries, and a fetched place to a
 * detailed search address. The detail path follows the same steps as the geocode mapper. Address
 * components are folded into a map keyed by their last type. Labels are built by joining
 * sublocality, locality, district and postal-code names through a type lookup. Missing country and
 * coordinates get defaults instead of null.
 */
package app.location3

import app.helpers.emptyIfNull
import app.helpers.joinNonEmpty
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.SearchAddress
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail
import java.util.HashMap
import java.util.Locale

class PlacesMapper : PlacesResultMapper {

    override fun toSearchAddresses(predictions: List<AutocompletePrediction>): List<SearchAddress> {
        // Passing null as the style gives the text without styled match spans. The output keeps
        // the order and count of the predictions.
        return predictions.map { prediction ->
            SearchAddress(
                placeName = prediction.getPrimaryText(null).toString(),
                placeAddress = prediction.getSecondaryText(null).toString(),
                placeId = prediction.placeId
            )
        }
    }

    override fun toSearchAddressDetail(place: Place): SearchAddressDetail {
        val addressDetailMap: HashMap<String, String> = HashMap()
        // Components are folded the same way as in the geocode mapper: the last type is the key.
        // On a clash, the name goes under the second-to-last type and replaces any earlier value.
        // Single-type components that clash are skipped.
        place.addressComponents?.asList()?.forEach componentLoop@{ component ->
            val types = component.types.toMutableList()
            types.reverse()
            val type = types.firstOrNull() ?: return@componentLoop
            if (!addressDetailMap.containsKey(type)) {
                addressDetailMap[type] = component.name
            } else {
                if (types.size >= 2) addressDetailMap[types[1]] = component.name
            }
        }
        // Searches every type of each component, so a name is found even when its type is not the
        // last in the list.
        val nameLookup = PlacesNameLookup(place.addressComponents?.asList())
        // Sublocalities, locality, district and postal code joined by ", "
        val label = joinNonEmpty(first = nameLookup("sublocality_level_3"), second = nameLookup("sublocality_level_2"), delimiter = ", ").let {
            joinNonEmpty(first = it, second = nameLookup("sublocality_level_1"), delimiter = ", ")
        }.let {
            joinNonEmpty(first = it, second = nameLookup("locality"), delimiter = ", ")
        }.let {
            joinNonEmpty(first = it, second = nameLookup("administrative_area_level_2"), delimiter = ", ")
        }.let {
            joinNonEmpty(first = it, second = nameLookup("postal_code"), delimiter = ", ")
        }
        val placeAddress = emptyIfNull(place.address)
        val placeId = place.id.toString()
        // Missing coordinates fall back to a no-argument LatLng instead of null.
        val latLng = place.latLng?.let { LatLng(it.latitude, it.longitude) } ?: LatLng()
        // The postal code, passed through emptyIfNull, is returned in the region field.
        val zipCode = emptyIfNull(addressDetailMap["postal_code"])
        // With no merge step, the device locale's country name is used directly when no component
        // is keyed as country.
        val country = addressDetailMap["country"] ?: Locale.getDefault().displayCountry
        // Uses the same fallback as the geocode state: administrative_area_level_1, then locality,
        // then the postal code.
        val state = addressDetailMap["administrative_area_level_1"] ?: addressDetailMap["locality"] ?: emptyIfNull(addressDetailMap["postal_code"])
        val city = addressDetailMap["locality"]
        val nameFinder = PlacesNameFinder(place.addressComponents?.asList())
        // Same as the label, but without the postal code
        val neighborhood = joinNonEmpty(first = nameFinder("sublocality_level_3"), second = nameFinder("sublocality_level_2"), delimiter = ", ").let {
            joinNonEmpty(first = it, second = nameFinder("sublocality_level_1"), delimiter = ", ")
        }.let {
            joinNonEmpty(first = it, second = nameFinder("locality"), delimiter = ", ")
        }.let {
            joinNonEmpty(first = it, second = nameFinder("administrative_area_level_2"), delimiter = ", ")
        }
        // House number and street come straight from the type map, so each is null when no
        // component was keyed as street_number or route.
        return SearchAddressDetail(
            address = label,
            subAddress = placeAddress,
            placeId = placeId,
            region = zipCode,
            country = country,
            state = state,
            latLng = latLng,
            city = city,
            neighborhood = neighborhood,
            houseNumber = addressDetailMap["street_number"],
            street = addressDetailMap["route"]
        )
    }
}
