/*
 * Declares a use case yielding a StoreState; storeId and sector may be null, but dispositionType
 * is required.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.StoreState

interface StoreStateQuery : UseCase<StoreState, StoreStateQuery.StoreStateParams> {
    class StoreStateParams(
        var storeId: String?,
        var sector: String?,
        var dispositionType: String
    )
}
