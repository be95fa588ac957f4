/*
 * Contract for turning Places SDK results into domain search models: a list of predictions into
 * search entries, and one place into a detailed address.
 */
package app.location3

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.talnenor.universal.domain.model.localisation.SearchAddress
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail

interface PlacesResultMapper {
    fun toSearchAddresses(predictions: List<AutocompletePrediction>): List<SearchAddress>
    fun toSearchAddressDetail(place: Place): SearchAddressDetail
}
