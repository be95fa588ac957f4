/*
 * Declares a use case yielding a list of Store values from a position and a limit.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Store

interface NearbyStoresQuery : UseCase<List<Store>, NearbyStoresQuery.NearbyStoresParams> {
    /**
     * Every field is nullable, mutable and defaults to null, so a caller may build it empty and
     * set values afterwards.
     */
    class NearbyStoresParams(
        var lat: Double? = null,
        var lng: Double? = null,
        var limit: Int? = null
    )
}
