/*
 * Declares a use case yielding one Store from a latitude and longitude, both nullable with null
 * defaults.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Store

interface StoreByCoordinatesQuery : UseCase<Store, StoreByCoordinatesQuery.Params> {
    data class Params(
        val lat: Double? = null,
        val lng: Double? = null
    )
}
