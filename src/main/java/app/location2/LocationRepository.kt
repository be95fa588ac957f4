/*
 * Contract for a source that emits the location as Result-wrapped LatLng values.
 */
package app.location2

import com.talnenor.universal.domain.model.localisation.LatLng
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun getLocation(): Flow<Result<LatLng>>
}
