/*
 * Declares a use case yielding one Store for a post code, the only non-null parameter among these
 * store lookups.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Store

interface StoreByPostCodeQuery : UseCase<Store, StoreByPostCodeQuery.PostCodeParams> {
    data class PostCodeParams(
        val postCode: String
    )
}
