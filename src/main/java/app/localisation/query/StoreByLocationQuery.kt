/*
 * Declares a use case yielding one Store from nullable latitude and longitude, with the same
 * Params shape as StoreByCoordinatesQuery.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Store

interface StoreByLocationQuery : UseCase<Store, StoreByLocationQuery.Params> {
    data class Params(
        val lat: Double? = null,
        val lng: Double? = null
    )
}
