/*
 * Declares a use case typed on Int that takes the shared companion parameter.
 */
package cart.usecase

import app.usecase.UseCase

interface CartCountUseCase : UseCase<Int, UseCase.UseCaseCompanion>
