/*
 * Declares a use case whose flow gives a Boolean result for the Disposition wrapped in
 * DispositionParams.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Disposition

interface DispositionCheckQuery : UseCase<Boolean, DispositionCheckQuery.DispositionParams> {
    data class DispositionParams(
        val disposition: Disposition
    )
}
