/*
 * Declares a use case typed on Boolean that takes the shared companion parameter.
 */
package cart.usecase

import app.usecase.UseCase

interface CartFlagUseCase : UseCase<Boolean, UseCase.UseCaseCompanion>
