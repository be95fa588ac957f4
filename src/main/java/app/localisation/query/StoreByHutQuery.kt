/*
 * Declares a use case yielding one Store from a hutId and a sector, either of which may be null.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Store

interface StoreByHutQuery : UseCase<Store, StoreByHutQuery.HutSectorParams> {
    data class HutSectorParams(
        val hutId: String?,
        val sector: String?
    )
}
