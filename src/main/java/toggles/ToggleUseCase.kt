/*
 * A UseCase with Boolean and UseCase.UseCaseCompanion as its type arguments; it declares no
 * members of its own.
 */
package toggles

import app.usecase.UseCase

interface ToggleUseCase: UseCase<Boolean, UseCase.UseCaseCompanion>
