/*
 * Declares a Boolean-yielding use case that takes UseCase.UseCaseCompanion, so it carries no
 * request data.
 */
package account.usecase

import app.usecase.UseCase

interface SendOtpUseCase : UseCase<Boolean, UseCase.UseCaseCompanion>
