package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Disposition

interface DispositionCheckQuery : UseCase<Boolean, DispositionCheckQuery.Params> {
    /**
     * Wraps one required Disposition; data class, so equal dispositions compare equal.
     */
    data class Params(
        val disposition: Disposition
    )
}
