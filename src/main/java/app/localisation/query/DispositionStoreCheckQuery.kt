/*
 * Declares a Boolean use case taking a Disposition together with a store id that may be null.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Disposition

interface DispositionStoreCheckQuery : UseCase<Boolean, DispositionStoreCheckQuery.Params> {
    data class Params(
        val disposition: Disposition,
        val storeId: String?
    )
}
