/*
 * Declares flow-based lookups of a Places SDK place by its id and of autocomplete predictions for
 * a text query.
 */
package data.place

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import kotlinx.coroutines.flow.Flow

interface PlaceService {
    fun getPlaceById(placeId: String): Flow<Place>

    fun autocomplete(query: String): Flow<List<AutocompletePrediction>>
}
