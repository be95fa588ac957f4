/*
 * Declares a parameterless use case yielding a Disposition; ReactorGetDispositionUseCase
 * implements it.
 */
package app.localisation.query

import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Disposition

interface DispositionQuery : UseCase<Disposition, UseCase.UseCaseCompanion>
