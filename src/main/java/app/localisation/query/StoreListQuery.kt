/*
 * Declares a use case yielding a list of Store values, shaped by a single enabledOnly flag.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Store

interface StoreListQuery : UseCase<List<Store>, StoreListQuery.StoreListParams> {
    class StoreListParams(val enabledOnly: Boolean)
}
