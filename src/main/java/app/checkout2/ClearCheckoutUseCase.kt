/*
 * Declares a use-case contract that produces Unit rather than data.
 */
package app.checkout2

import app.usecase.UseCase

interface ClearCheckoutUseCase : UseCase<Unit, UseCase.UseCaseCompanion>
