package account.usecase

import app.usecase.UseCase

/**
 * Yields a Boolean and takes UseCase.UseCaseCompanion as its only parameter.
 */
interface ClearSessionUseCase : UseCase<Boolean, UseCase.UseCaseCompanion>
